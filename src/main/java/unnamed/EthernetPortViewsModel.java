package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.DataSource;

/**
 * The licence information of a terminal for its licence views: the licence is named by its serial
 * number, read from the terminal.
 */
public final class EthernetPortViewsModel extends ServiceBase implements ChannelInfo {

	private final ValueSource2 serialNumber;

	public EthernetPortViewsModel(final DataSource context, final Scope scope) {
		super(context, null);
		serialNumber = scope.queryFirst(MibDefinitions.licenseSerialNumber);
		addItems(serialNumber);
	}

	/** The licence's serial number; empty until it is read. */
	public final String getName() {
		return serialNumber.hasValue() ? String.valueOf(serialNumber.getValue()) : "";
	}
}
