/*
 * Fills the array-key column of every table row with an internal priority, spread evenly by row
 * position.
 */
package unnamed;

import portal.publishers.ArrayPublishedTable;
import portal.publishers.Table;
import syviza.definition.InternalPriority;
import wmt.common.app.DefinitionException;

final class SlotInitializer
	implements Refreshable3
{
	SlotInitializer(CircuitPanel2 panel, Table table)
	{
		slots = table;
	}

	public final void getSources()
	{
		try
		{
			for (int i = 0; i < slots.getRowCount(); i++)
			{
				// (i << 2) / rows maps the rows onto 0 to 3. With 8 rows, rows 0-1 get 0, 2-3 get
				// 1, 4-5 get 2 and 6-7 get 3.
				InternalPriority priority = (InternalPriority)InternalPriority.internalPriorityProperty.fromValue((i << 2) / slots.getRowCount());
				slots.setValue(i, ArrayPublishedTable.arrayKey, priority);
			}

			return;
		}
		catch (DefinitionException definitionexception)
		{
			// A failed lookup ends the loop; rows already set keep their new priorities, and later
			// rows are left unchanged.
			definitionexception.printStackTrace();
		}
	}

	private Table slots;
}
