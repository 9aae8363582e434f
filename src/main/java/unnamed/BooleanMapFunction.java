/*
 * Derives a per-context publish map from a source map of ContextId to Boolean, wrapped in a new
 * ProtectionFilters, where an entry stays true only if the protection rule for that context allows
 * it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.OperationMode;

final class BooleanMapFunction implements Evaluator2
{
	private ValueSource2 source;

	private SlotProtectionManager rule;

	BooleanMapFunction(ValueSource2 source, SlotProtectionManager rule)
	{
		this.source = source;
		this.rule = rule;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		Map results = new HashMap();
		for(ContextId obj : ((Map<ContextId,Boolean>)this.source.getValue()).keySet())
		{
			boolean published = ((Boolean)((Map)this.source.getValue()).get(obj)).booleanValue();
			if( published )
			{
				ProtectionInfo info = this.rule.getProtectionInfoByChild2(obj);
				// A true entry stays true when protection is disabled, or when the context is a
				// slot and the plan is slotOnly; false entries are kept false without consulting
				// the rule.
				published = ((!info.isEnabled()) || ((obj.isSlot()) && (info.getPlan() == OperationMode.slotOnly)));
			}
			results.put(obj, CalendarFormatter.toBoolean(published));
		}
		return new ProtectionFilters(results);
	}
}
