package portal.diagnostics.ethernet;

import javax.swing.JComponent;

/**
 * The panels rendered for one port row: the icon label as the primary panel and the side label
 * panel as the secondary one. Selection is not shown on these rows.
 */
final class SimplePanelHolder implements PanelHolder {
	private final PortRendererCache owner;
	private final JComponent primary;
	private final JComponent secondary;
	
	/**
	 * Constructor.
	 * @param in1 -- the cache that rendered the row
	 * @param in2 -- the primary panel
	 * @param in3 -- the secondary panel
	 */
	SimplePanelHolder(PortRendererCache in1, JComponent in2, JComponent in3) {
		this.owner = in1;
		this.primary = in2;
		this.secondary = in3;
	}
	
	public final JComponent getPrimaryPanel() {
		return this.primary;
	}
	
	public final JComponent getSecondaryPanel() {
		return this.secondary;
	}
	
	public final void setSelected(boolean b) {
		// rows of the cache are not highlighted on selection
	}
}
