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
	 * @param in1 -- the owner
	 * @param in2 -- the enabled value
	 * @param in3 -- the indicator label
	 */
	StatusColorUpdater(DppPanel in1, ValueSource2 in2, JLabel in3) {
		this.owner = in1;
		this.source = in2;
		this.indicator = in3;
	}
	
	/**
	 * Set the indicator color.
	 */
	public final void getSources() {
		final boolean enabled = source.isEditable() && Boolean.TRUE.equals(source.getValue());
		indicator.setBackground(enabled ? StatusIndicator.greenColor : StatusIndicator.grayColor);
	}
}
