package portal.diagnostics.ethernet;

import portal.publishers.RowMap;
import portal.publishers.Table;

import unnamed.DottedValue;
import unnamed.RowConverter;
import unnamed.ValueHolder3;

/**
 * Keys a link status row by the port index of its instance, so it joins with the port pair row
 * whose primary port is that port.
 */
final class LinkKeyFunction implements RowConverter {
	private final EthernetDiagnosticsView view;
	
	/**
	 * Constructor.
	 * @param view -- the view
	 */
	LinkKeyFunction(EthernetDiagnosticsView view) {
		this.view = view;
	}
	
	public final Object convert(RowMap row) {
		final DottedValue instance = (DottedValue)row.get(Table.instanceColumn);
		return ValueHolder3.boxInt(instance.getIntPart(0));
	}
}
