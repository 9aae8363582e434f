package unnamed;

import javax.swing.JComponent;

/**
 * An accessor to a single {@link JComponent}
 */
public interface ComponentHolder {
	
	/**
	 * Get the held component.
	 */
	JComponent getComponent();

	/**
	 * Sets the listener to be used by the held component.
	 */
	void setListener( wmt.common.gui.views.Interval listener );
	
}
