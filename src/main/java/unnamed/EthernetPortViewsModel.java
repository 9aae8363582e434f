package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.DataSource;

/**
 * The terminal's line rate for its licence views, read from the terminal.
 */
public final class EthernetPortViewsModel extends ServiceBase implements RateSource {

	private final ValueSource2 rate;

	public EthernetPortViewsModel(final DataSource context, final Scope scope) {
		super(context, null);
		rate = scope.queryFirst(MibDefinitions.terminalRate);
		addItems(rate);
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
