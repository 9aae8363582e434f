package portal.diagnostics.ethernet;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * This class shows or hides the outer panel.
 */
final class VisibilityUpdater2 implements Refreshable3 {
	private ValueSource2 source;
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 * @param source -- the value source
	 */
	VisibilityUpdater2(EthernetStatusPanel owner, ValueSource2 source) {
		this.owner = owner;
		this.source = source;
	}
	
	/**
	 * Set up the component visibility.
	 */
	public final void getSources() {
		// Visibility changes only while the source is editable; otherwise the panel keeps its last
		// state.
		if(source.isEditable()) {
			Object value = source.getValue();
			if(value != null) {
				owner.outerPanel.setVisible(((Boolean)value).booleanValue());
			}
		}
	}
}
