/*
 * Collects the slots of all selected table rows into a TreeSet, so they come out in natural sort
 * order.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.PublishedTable3;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

final class SortedSelectionFunction implements Evaluator2
{
	private Table source;

	SortedSelectionFunction(Table source)
	{
		this.source = source;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		Set selected = new TreeSet();
		for( int r = 0; r < this.source.getRowCount(); r++ )
		{
			if( ((Boolean)this.source.getValue(r, Model.SELECTED)).booleanValue())
			{
				// Each selected row's KEY cell is turned into a slot by Slot.fromKey; equal slots
				// collapse into one entry.
				selected.add(Slot.fromKey((DottedValue)this.source.getValue(r, PublishedTable3.KEY)));
			}
		}
		return selected;
	}
}
