/*
 * Builds a ValueSwitch for the stored definition, dotted source and index. It uses the fixed
 * context id given at construction rather than the scope's framework, and returns the result
 * without a cast.
 */
package portal.publishers;

import unnamed.DottedValue;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

final class ScopedCallEvaluator implements ValueEvaluator
{
	private ContextId context;
	private ObjectDef definition;
	private DottedValue source;
	private int index;
	
	ScopedCallEvaluator(ContextId context, ObjectDef definition, DottedValue source, int index)
	{
		this.context = context;
		this.definition = definition;
		this.source = source;
		this.index = index;
	}

	public final Object evaluate(Scope scope)
	{
		return ValueSwitch.buildSwitch(scope, context, definition, source, index);
	}
}
