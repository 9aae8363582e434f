package unnamed;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.LabelWidget;
import syviza.definition.MibDefinitions;

/**
 * Shows the bandwidth of the port that bind names: a label and the live bandwidth value.
 */
public final class BandwidthPanel {
    private final JPanel panel = new JPanel(new FormLayout());
    private final LabelWidget value = new LabelWidget();

    public BandwidthPanel() {
        panel.add(new JLabel(Messages.bandwidthLabel.format(new String[0])), new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(0, 0, 6, 12), 0, 0));
        panel.add(value.getComponent(), new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0, 17, 2, new Insets(0, 0, 6, 0), 0, 0));
    }

    /** Binds the value to the bandwidth of the node. */
    public final void bind(PublisherSource source, HierarchyNode node) {
        value.bind(new Scope(source, node).queryFirst(MibDefinitions.bandwidth));
    }

    public final JComponent getComponent() {
        return panel;
    }
}
