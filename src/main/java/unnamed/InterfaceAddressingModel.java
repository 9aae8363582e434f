package unnamed;

import wmt.common.framework.DataSource;

/**
 * The terminal's IP address model: the address records of its interfaces, as the interface model
 * supplies them, ready once that model is. Its address modes are the RIP modes an interface can
 * run. The scope it is made with is not read.
 */
public final class InterfaceAddressingModel extends ProbeView {

	private final ValueProvider interfaces;

	public InterfaceAddressingModel(final DataSource context, final ValueProvider interfaces, final Scope scope) {
		super(context, null);
		this.interfaces = interfaces;
		addServiceDependencies(interfaces);
	}

	/** The RIP modes an interface can be set to, in code order. */
	public static Object[] getAddressModes() {
		return RipMode.RIP_MODE_TYPE.values();
	}

	/** The address records of all interfaces. */
	public final SortableRecord[] getCells() {
		return interfaces.getCells();
	}

	/** The address record of one interface. */
	public final SortableRecord getCell(final InterfaceType type) {
		return interfaces.getCell(type);
	}
}
