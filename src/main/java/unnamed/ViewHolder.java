/*
 * Holds a RangeSynchronizer and a LinkPublisherBuilder, and shows the controller's right panel in
 * the centre of a ManagedPanel with a 12-pixel empty border on every side. The builder must not be
 * null. close asks the controller to refresh its panels.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public final class ViewHolder {
	final RangeSynchronizer controller;
	final LinkPublisherBuilder model;
	private final wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel(new BorderLayout());

	public ViewHolder(final RangeSynchronizer controller, final LinkPublisherBuilder scopeModel) {
		this.controller = controller;

		assert scopeModel != null;

		this.model = scopeModel;
		panel.add(this.controller.getRightPanel(), BorderLayout.CENTER);
		panel.setBorder(RangeView.panelBorder);
	}

	public final JComponent getComponent() {
		return panel;
	}

	public final void close() {
		controller.refreshPanels();
	}

	/** The range views' look: the border around each view's panel. */
	static final class RangeView {
		static final javax.swing.border.Border panelBorder = javax.swing.BorderFactory.createEmptyBorder(12, 12, 12, 12);
	}
}
