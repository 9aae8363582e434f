/*
 * Reads the Long at the slot's channel index from a list and returns it in whole units inside an
 * IntHolder. If the list has no entry at that index, for example index 2 with size 2, the value
 * stays 0 and 0 is converted instead.
 */
package unnamed;

import java.util.List;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class IndexedLongFunction implements Evaluator2
{
	private ValueSource2 listValue;
	private Slot indexSource;

	IndexedLongFunction(Slot indexSource, ValueSource2 listValue)
	{
		this.indexSource = indexSource;
		this.listValue = listValue;
	}

	public final Object evaluate(ValueSource2[] input)
	{
		long value = 0;
		int index = indexSource.getChannelIndex();
		if (((List) this.listValue.getValue()).size() > index)
		{
			value = (Long) ((List) this.listValue.getValue()).get(index);
		}
		return new IntHolder(DppPanel.toWholeUnits(value));
	}
}
