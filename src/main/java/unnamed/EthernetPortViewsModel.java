package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.DataSource;

/**
 * The licence information of a terminal for its licence views: the licence is named by its serial
 * number, read from the terminal.
 */
public final class EthernetPortViewsModel extends ServiceBase implements ChannelInfo, RateSource {

	private final ValueSource2 serialNumber;
	private final ValueSource2 rate;

	public EthernetPortViewsModel(final DataSource context, final Scope scope) {
		super(context, null);
		serialNumber = scope.queryFirst(MibDefinitions.licenseSerialNumber);
		rate = scope.queryFirst(MibDefinitions.terminalRate);
		addItems(serialNumber, rate);
	}

	/** The licence's serial number; empty until it is read. */
	public final String getName() {
		return serialNumber.hasValue() ? String.valueOf(serialNumber.getValue()) : "";
	}

	/** The terminal's line rate in bits per second, 0 while it is not known. */
	public final long getRate() {
		return rate.hasValue() ? ((IntHolder) rate.getValue()).intValue() : 0L;
	}

	/** The rate counts once the terminal has reported it. */
	public final boolean isEnabled() {
		return rate.hasValue();
	}
}
