/*
 * Queries the scope for objects of the stored definition, limited by the dotted bound and index
 * when both are usable; a null bound or an index of -1 queries all objects.
 */
package portal.publishers;

import unnamed.DottedValue;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import syviza.definition.ObjectDef;

final class OptionalIndexEvaluator implements ValueEvaluator
{
	private DottedValue bound;
	private int index;
	private ObjectDef definition;
	
	OptionalIndexEvaluator(DottedValue bound, int index, ObjectDef def)
	{
		this.bound = bound;
		this.index = index;
		this.definition = def;
	}

	public final Object evaluate(Scope scope)
	{
		if(bound != null && index >= 0)
			return scope.queryWithLimit(definition, bound, index);
		return scope.queryAll(definition);
	}
}
