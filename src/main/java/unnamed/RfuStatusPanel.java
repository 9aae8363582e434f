package unnamed;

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
        this.panel.add(new JLabel(LocalizedText.moduleStatusLabel.format(new String[0]) + ":"), new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(0, 0, 6, 12), 0, 0));
        this.panel.add(status.getComponent(), new GridLayoutConstraints(1, 0, 1, 1, 1.0, 0.0, 17, 2, new Insets(0, 0, 6, 0), 0, 0));
    }

    public final JPanel getPanel() {
        return this.panel;
    }
}
