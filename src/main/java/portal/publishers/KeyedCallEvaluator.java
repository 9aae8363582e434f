/*
 * Builds a ValueSwitch from the stored definition, dotted source and index, taking the context
 * from the scope's framework at each evaluation, and returns it cast to ValueSource, as
 * IndexedCallEvaluator does.
 */
package portal.publishers;

import unnamed.DottedValue;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import syviza.definition.ObjectDef;

final class KeyedCallEvaluator implements ValueEvaluator
{
	private ObjectDef definition;
	private DottedValue source;
	private int index;
	
	KeyedCallEvaluator(ObjectDef definition, DottedValue source, int index)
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
