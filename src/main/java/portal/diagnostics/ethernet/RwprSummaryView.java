/*
 * Builds a small RWPR panel that shows the combined status value next to a fixed label, and
 * supplies an HTML tooltip built from the server publishers and one slot's series data. The
 * constructor binds seven sources to a TooltipUpdater while the container is showing, and the
 * updater reads its text back through getTooltipText. buildTooltip returns an empty string until
 * six of those sources are editable. It returns a short "not enabled" text when the all-publisher
 * value is false. Otherwise it lists status and role, plus primary and secondary values when
 * details are switched on.
 */
package portal.diagnostics.ethernet;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;

import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.SeriesFactory;
import unnamed.ServerPublishers;
import unnamed.SpacerPanel;

import wmt.common.gui.utilities.BackgroundPainter;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * This class provides the RWPR summary panel.
 */
public final class RwprSummaryView {
	/**
	 * Returned by getPanel; it is also the component the binder watches for showing.
	 */
	final ManagedPanel container;
	final ServerPublishers model;
	/**
	 * Per-slot series; its combined value is the one shown on the panel.
	 */
	final SeriesFactory statusData;

	/**
	 * Constructor.
	 * @param publishers -- the server publishers
	 * @param data -- the status data
	 */
	public RwprSummaryView(ServerPublishers publishers, SeriesFactory data) {
		container = new ManagedPanel(new FormLayout());
		model = publishers;
		statusData = data;
		final TooltipUpdater updater = new TooltipUpdater(this);
		// The summary is refreshed from these seven sources only while the container is showing.
		new ShowingBinder().bindAll(new ValueSource2[] { statusData.getCombined(), statusData.getLastValue(), model.getCountPublisher(), model.getListPublisher(), model.getRatePublisher(), model.getAllPublisher(), statusData.getShowDetails() }, container, updater);
		container.setLayout(new FormLayout());
		// Fixed label in the first grid cell, followed by the live combined value beneath it.
		container.add(new JLabel("RWPR:"), new GridConstraints(0, 0, (byte) 0).insets(new Insets(0, 0, 0, 6)).build());
		container.add(new LabelWidget(statusData.getCombined()).getComponent(), new GridConstraints(1, 0, (byte) 0).build());
		// Fixed-width padding beside the value; the far spacer at (9,9) soaks up the leftover
		// space.
		container.add(new SpacerPanel(), new GridConstraints(1, 1, (byte) 0).padding(60, 0).build());
		container.add(new SpacerPanel(), new GridConstraints(9, 9, (byte) 0).growBoth().build());
		BackgroundPainter.apply(container, PortalLookAndFeel.getPanelBackground());
	}
	
	/**
	 * Get the view.
	 * @return the view
	 */
	public final JComponent getPanel() {
		return container;
	}

	/**
	 * Get the summary tooltip.
	 * @return the tooltip, or an empty string while any value is unavailable
	 */
	final String getTooltipText() {
		return buildTooltip(this);
	}

	/**
	 * Build the summary tooltip.
	 * @param view -- the summary view
	 * @return the tooltip, or an empty string while any value is unavailable
	 */
	static String buildTooltip(RwprSummaryView view) {
		final ValueSource2 enabled;
		// The count publisher is bound in the constructor but is not checked or read here.
		if((enabled = view.model.getAllPublisher()).isEditable() && view.statusData.getShowDetails().isEditable() && view.statusData.getCombined().isEditable()
				&& view.statusData.getLastValue().isEditable() && view.model.getListPublisher().isEditable() && view.model.getRatePublisher().isEditable()) {
			// The all-publisher value is cast to Boolean, so it must hold a Boolean once it is
			// editable.
			if(enabled.isEditable() && ((Boolean)enabled.getValue()).booleanValue()) {
				// Details count as off unless the flag is editable and true.
				final boolean showDetails = view.statusData.getShowDetails().isEditable() && ((Boolean)view.statusData.getShowDetails().getValue()).booleanValue();
				final StringBuffer buffer;
				(buffer = new StringBuffer()).append("<html>");
				buffer.append(new StringBuffer().append(Messages.rwprStatusLabel.join(new String[] {  })).append(" ").toString())
						.append(view.statusData.getCombined().getValue());
				buffer.append(new StringBuffer().append("<br>").append(LocalizedText.rwprRoleLabel.join(new String[] {  })).append(" ").toString())
						.append(view.statusData.getLastValue().getValue());
				// Primary and secondary values are added only with details on; otherwise the
				// tooltip has two lines.
				if(showDetails) {
					buffer.append(new StringBuffer().append("<br><br>").append(LocalizedText.rwprPrimaryLabel.join(new String[] {  })).append(" ")
							.toString()).append(view.model.getListPublisher().getValue());
					buffer.append(new StringBuffer().append("<br>").append(LocalizedText.rwprSecondaryLabel.join(new String[] {  })).append(" ")
							.toString()).append(view.model.getRatePublisher().getValue());
				}
				buffer.append("</html>");
				return buffer.toString();
			}
			// Reached when every source is editable but the all-publisher value is false.
			return new StringBuffer().append("RWPR ").append(LocalizedText.notEnabled.join(new String[] {  })).toString();
		}
		// Any non-editable source among the six gives an empty tooltip.
		return "";
	}
}
