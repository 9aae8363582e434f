package portal.diagnostics.ethernet;

import javax.swing.JLabel;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;
import unnamed.StatusIndicator;

/**
 * This class colors the DPP enabled indicator: green while enabled, gray while disabled or unknown.
 */
final class StatusColorUpdater implements Refreshable3 {
	private DppPanel owner;
	private ValueSource2 source;
	private JLabel indicator;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 * @param source -- the enabled value
	 * @param indicator -- the indicator label
	 */
	StatusColorUpdater(DppPanel owner, ValueSource2 source, JLabel indicator) {
		this.owner = owner;
		this.source = source;
		this.indicator = indicator;
	}
	
	/**
	 * Set the indicator color.
	 */
	public final void getSources() {
		final boolean enabled = source.isEditable() && Boolean.TRUE.equals(source.getValue());
		indicator.setBackground(enabled ? StatusIndicator.greenColor : StatusIndicator.grayColor);
	}
}
