/*
 * Evaluator that builds a ValueSwitch for the stored definition, dotted source and index. It takes
 * the evaluating scope's framework as the context and returns the result cast to ValueSource.
 */
package portal.publishers;

import unnamed.DottedValue;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import syviza.definition.ObjectDef;

final class IndexedCallEvaluator implements ValueEvaluator
{
	private ObjectDef definition;
	private DottedValue source;
	private int index;
	
	IndexedCallEvaluator(ObjectDef definition, DottedValue source, int index)
	{
		this.definition = definition;
		this.source = source;
		this.index = index;
	}

	public final Object evaluate(Scope scope)
	{
		return (ValueSource)ValueSwitch.buildSwitch(scope, scope.getFramework(), definition, source, index);
	}
}
