package unnamed;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.LabelWidget;

import syviza.definition.MibDefinitions;
import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The link panel of a radio link's screen: the link's protection type and the mean receive level
 * of the last quarter hour, read from the scope it is set to.
 */
public final class LinkGraphView {

    private final JPanel panel = new JPanel(new BorderLayout(6, 6));

    private final JLabel typeLabel = new JLabel();

    public LinkGraphView() {
        panel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.modeColumnName.format(new String[0])));
        panel.add(typeLabel, BorderLayout.NORTH);
    }

    public final JPanel getPanel() {
        return panel;
    }

    /** Shows the link of the scope, protected as the type says. */
    public final void setScope(Scope scope, ProtectionType type) {
        panel.removeAll();
        typeLabel.setText(type == null ? "" : type.getDisplayName());
        panel.add(typeLabel, BorderLayout.NORTH);
        panel.add(new LabelWidget(scope.queryFirst(MibDefinitions.rxPerformQHourRslReadingMean)).getComponent(),
            BorderLayout.CENTER);
        panel.revalidate();
        panel.repaint();
    }
}
