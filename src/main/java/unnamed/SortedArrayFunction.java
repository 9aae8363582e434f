/*
 * Queries the given scope with the held set's items as an ObjectDef array in the set's sort order,
 * so every item must be an ObjectDef.
 */
package unnamed;

import java.util.SortedSet;

import syviza.definition.ObjectDef;

public final class SortedArrayFunction implements ValueEvaluator
{
	private final SortedSet items;
	
	public SortedArrayFunction(final SortedSet pItems)
	{
		this.items = pItems;
	}

	public final Object evaluate(final Scope pRuntimeIntexExpression)
	{
		return pRuntimeIntexExpression.queryList((ObjectDef[]) this.items.toArray(new ObjectDef[0]));
	}
}
