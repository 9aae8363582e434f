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
	 * @param owner -- the cache that rendered the row
	 * @param primary -- the primary panel
	 * @param secondary -- the secondary panel
	 */
	SimplePanelHolder(PortRendererCache owner, JComponent primary, JComponent secondary) {
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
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
