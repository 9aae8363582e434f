package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.LabelWidget;
import syviza.definition.MibDefinitions;

/**
 * Shows the status of one RFU: a label and the unit's live module status.
 */
public final class RfuStatusPanel implements PanelProvider {
    private final JPanel panel;

    public RfuStatusPanel(Scope scope) {
        this.panel = new JPanel(new FormLayout());
        LabelWidget status = new LabelWidget(scope.queryFirst(MibDefinitions.moduleStatus));
        this.panel.add(new JLabel(LocalizedText.moduleStatusLabel.format(new String[0]) + ":"), new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        this.panel.add(status.getComponent(), new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
    }

    public final JPanel getPanel() {
        return this.panel;
    }
}
