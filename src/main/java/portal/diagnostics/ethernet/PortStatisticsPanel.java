package portal.diagnostics.ethernet;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;

import unnamed.FormLayout;
import unnamed.Messages;
import unnamed.PortDetailsModel;
import unnamed.Scope;
import unnamed.SlotEntry;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

/**
 * This class shows the live values of one port in its detail row: the port's status, rate and
 * description, one labelled line each.
 */
final class PortStatisticsPanel {
	private final ManagedPanel panel;
	
	/**
	 * Constructor.
	 * @param scope -- the scope
	 * @param entry -- the slot entry of the port
	 */
	PortStatisticsPanel(Scope scope, SlotEntry entry) {
		final PortDetailsModel details = new PortDetailsModel(entry, scope);
		panel = new ManagedPanel(new FormLayout());
		addLine(0, Messages.status.format(new String[0]), details.getStatus());
		addLine(1, Messages.RATE.format(new String[0]), details.getRate());
		addLine(2, Messages.description.format(new String[0]), details.getDescription());
	}
	
	private void addLine(int row, String title, ValueSource2 value) {
		panel.add(new JLabel(title + ":"), new GridConstraints(0, row, (byte)0).insets(new Insets(0, 0, 0, 6)).build());
		panel.add(new LabelWidget(value).getComponent(), new GridConstraints(1, row, (byte)0).fillHorizontal().build());
	}
	
	/**
	 * Get the view.
	 * @return the view
	 */
	final JComponent getComponent() {
		return panel;
	}
}
