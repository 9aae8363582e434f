/*
 * Decides which column bindings of a port row are shown. Protected ports show only the port
 * column. The max-capacity columns depend on the row's slot and mode. Other cells of the owner's
 * value editor are hidden when the limit filter marks the row's key as limited. Checks run in
 * order, and the first that applies decides.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;

import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.PublisherBinding;
import unnamed.Slot;
import syviza.definition.MibDefinitions;
import syviza.definition.EthernetPortUse;

final class ProtectedPortFilter implements ObjectFilter
	{
	private CeEditPopup owner;
	private ValueSource2 limits;

	ProtectedPortFilter(CePortConfigPanel panel, CeEditPopup owner1, ValueSource2 limits1)
		{
		owner = owner1;
		limits = limits1;
		}

	/**
	 * True only when the row's slot is a port and its mode is anything but CASCADE; channel rows
	 * always give false.
	 */
	private static boolean isLimitedMode(ValueTable row)
		{
		EthernetPortUse mode = (EthernetPortUse)row.getValue(MibDefinitions.PORT_MODE);
		if (((Slot)row.getValue(PortConfigFactory2.defaultPortConfig.port()))
				.isPort() && (mode != EthernetPortUse.CASCADE)) return true;
		return false;
		}

	public final boolean applies(Object o)
		{
		PublisherBinding binding = (PublisherBinding)o;
		// protected ports only show the key column
		if (((Boolean)binding.getPublisher().getValue(PortConfigFactory2.defaultPortConfig.isProtectedPort()))
				.booleanValue()) return PortConfigFactory2.portColumn
				.equals(binding.getOutputPublisher());
		// Rows in NORMAL mode hide both max-capacity columns before isLimitedMode is consulted.
		if (Arrays.asList(new PublishedRowNode[]{PortConfigFactory2.defaultPortConfig.hasMaxCapacity(), PortConfigFactory2.defaultPortConfig.maxCapacity()})
				.contains(binding.getOutputPublisher()) && EthernetPortUse.NORMAL.equals(binding.getPublisher()
				.getValue(PortConfigFactory2.defaultPortConfig.mode()))) return false;
		if (PortConfigFactory2.defaultPortConfig.hasMaxCapacity()
				.equals(binding.getOutputPublisher())) return isLimitedMode(binding.getPublisher());
		boolean show;
		if (PortConfigFactory2.defaultPortConfig.maxCapacity().equals(binding
				.getOutputPublisher()))
			{
			// maxCapacity needs both a limited mode and hasMaxCapacity set to true.
			show = isLimitedMode(binding.getPublisher()) && ((Boolean)binding
					.getPublisher().getValue(PortConfigFactory2.defaultPortConfig.hasMaxCapacity())).booleanValue();
			}
		else
			{
			show = true;
			// Only bindings whose source is the owner's value editor are checked, and only once
			// the limits source is available; otherwise the cell is shown.
			if ((owner.getValueEditor()
					.equals(binding.getSource())) && limits.isAvailable())
				{
				show = !((LimitedValueFilter)limits.getValue())
						.isLimited(Pair.create(new RowMap(binding.getPublisher(), 0), binding
						.getPublisher().getValue(PortPolicyTable.defaultKey)));
				}
			}
		return show;
		}
	}
