/*
 * Presents the enabled state of one context's ports as a single boolean operation over a port
 * table, a protection manager and a map of enabled contexts. A group context stands for the second
 * and third keys of its protection info when protection is enabled, and for no rows otherwise; a
 * plain context stands for itself. operate reads the enabled column of those rows. inverse first
 * clears the rows whose slot is not in the enabled map, then writes the new value to those rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.publishers.Operation;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import syviza.definition.ProtocolColumns;

final class BooleanPortOperation
		implements Operation
{
	BooleanPortOperation(Table table, SlotProtectionManager manager, ValueSource2 publisher, ContextId contextid)
	{
		ports = table;
		protection = manager;
		enabledContexts = publisher;
		context = contextid;
	}

	/**
	 * These three sources, in this order, are the inputs the operation depends on.
	 */
	public final PublishedValue2[] getOperands()
	{
		PublishedValue2 operands[] = new PublishedValue2[3];
		operands[0] = ports;
		operands[1] = protection;
		operands[2] = enabledContexts;
		return operands;
	}

	private List expandContexts(ContextId contextid)
	{
		ArrayList arraylist = new ArrayList();
		if (contextid.isGroup())
		{
			ProtectionInfo info;
			if ((info = protection.getProtectionInfo2(contextid)).isEnabled())
			{
				arraylist.add(info.getSecondKey());
				arraylist.add(info.getThirdKey());
			}
		}
		else
		{
			arraylist.add(contextid);
		}
		return arraylist;
	}

	public final void inverse(Object obj)
	{
		Boolean boolean1 = (Boolean) obj;
		for (int i = 0; i < ports.getRowCount(); i++)
		{
			if (((Boolean) ports.getValue(i, ProtocolColumns.enabledColumn)).booleanValue())
			{
				try
				{
					// Row i maps to slot i + 1; if fromSlot rejects that number it throws, and the
					// catch skips the row.
					ContextId contextid = ContextId.fromSlot(i + 1);
					// A context that is missing from the map counts as disabled, so its row is
					// cleared.
					if (!((Boolean) CollectionUtils.getOrDefault((Map) enabledContexts.getValue(), contextid, BooleanBox.valueOf(false))).booleanValue())
					{
						ports.setValue(i, ProtocolColumns.enabledColumn, BooleanBox.valueOf(false));
					}
				}
				catch (IllegalArgumentException illegalargumentexception)
				{
					// rows without a valid context are left as they are
				}
			}
		}

		for (Iterator iterator = expandContexts(context).iterator(); iterator.hasNext();)
		{
			ContextId contextid1 = (ContextId) iterator.next();
			// A context numbered n is stored in row n - 1.
			ports.setValue(contextid1.getNumber() - 1, ProtocolColumns.enabledColumn, boolean1);
		}

	}

	public final Object operate()
	{
		// The result starts as true, so a group with no expanded contexts reports enabled; a
		// context whose row lies beyond the table forces false.
		boolean flag1 = true;
		for (Iterator iterator = expandContexts(context).iterator(); iterator.hasNext();)
		{
			ContextId contextid1 = (ContextId) iterator.next();
			int i = contextid1.getNumber() - 1;
			if (i < ports.getRowCount())
			{
				flag1 = flag1 && ((Boolean) ports.getValue(i, ProtocolColumns.enabledColumn)).booleanValue();
			}
			else
			{
				flag1 = false;
			}
		}

		return BooleanBox.valueOf(flag1);
	}

	private Table ports;
	private SlotProtectionManager protection;
	private ValueSource2 enabledContexts;
	private ContextId context;
}
