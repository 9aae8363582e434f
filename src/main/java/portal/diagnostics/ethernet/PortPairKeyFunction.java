package portal.diagnostics.ethernet;

import portal.publishers.RowMap;

import unnamed.RowConverter;
import unnamed.ValueHolder3;

import syviza.definition.MibDefinitions;

/**
 * Keys a port pair row by its primary port number, so it joins with the link row of that port.
 * A row without a primary port gets no key.
 */
final class PortPairKeyFunction implements RowConverter {
	private final EthernetDiagnosticsView view;
	
	/**
	 * Constructor.
	 * @param view -- the view
	 */
	PortPairKeyFunction(EthernetDiagnosticsView view) {
		this.view = view;
	}
	
	public final Object convert(RowMap row) {
		final Object primary = row.get(MibDefinitions.portPairPrimary);
		if(!(primary instanceof Number)) {
			return null;
		}
		return ValueHolder3.boxInt(((Number)primary).intValue());
	}
}
