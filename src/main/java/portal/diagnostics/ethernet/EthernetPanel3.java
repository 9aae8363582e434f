package portal.diagnostics.ethernet;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;

import unnamed.FormLayout;
import unnamed.Refreshable3;
import unnamed.ServerPublishers;
import unnamed.SpacerPanel;

import wmt.common.gui.utilities.BackgroundPainter;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * This class provides the RWPR status strip of the Ethernet page: the combined status, with the
 * bridge details as its tooltip. The strip is hidden while RWPR is disabled.
 */
final class EthernetPanel3 {
	final ManagedPanel panel;
	private final ServerPublishers model;
	
	/**
	 * Constructor.
	 * The tooltip's values are the enable flag, the local bridge id, whether this is the root
	 * bridge, the time since the last topology change and the number of topology changes.
	 * @param publishers -- the server publishers
	 */
	EthernetPanel3(ServerPublishers publishers) {
		model = publishers;
		panel = new ManagedPanel(new FormLayout());
		panel.add(new JLabel("RWPR:"), new GridConstraints(0, 0, (byte) 0).insets(new Insets(0, 0, 0, 6)).build());
		panel.add(new LabelWidget(model.getCombinedPublisher()).getComponent(), new GridConstraints(1, 0, (byte) 0).build());
		panel.add(new SpacerPanel(), new GridConstraints(2, 0, (byte) 0).growBoth().build());
		final ValueSource2 tooltip = new FunctionPublisher(new StatusTooltipText(this), model.getModePublisher(), model.getListPublisher(), model.getPrimaryPublisher(), model.getTimePublisher(), model.getCountPublisher());
		new ShowingBinder().bind(tooltip, panel, new TooltipRefresher(panel, tooltip));
		BackgroundPainter.apply(panel, PortalLookAndFeel.getPanelBackground());
	}
	
	/**
	 * Get the view.
	 * @return the view
	 */
	final JComponent getPanel() {
		return panel;
	}
	
	/**
	 * Puts the tooltip text on the panel while it is known.
	 */
	private static final class TooltipRefresher implements Refreshable3 {
		private final JComponent target;
		private final ValueSource2 text;
		
		TooltipRefresher(JComponent target, ValueSource2 text) {
			this.target = target;
			this.text = text;
		}
		
		public final void getSources() {
			if(text.hasValue()) {
				target.setToolTipText((String)text.getValue());
			}
		}
	}
}
