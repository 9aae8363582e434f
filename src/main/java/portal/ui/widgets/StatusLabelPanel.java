/*
 * Panel with one label that shows a status value. bind registers a StatusUpdateAction with a
 * ShowingBinder on the panel. The static helpers either set the label from an EnumBase's text and
 * icon, or disable the label and show the placeholder text with no icon. The label starts with
 * that same placeholder text before any update arrives.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;

import unnamed.EnumBase;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class StatusLabelPanel implements ComponentProvider {
    final JLabel label;
    final ManagedPanel panel;
    private final ShowingBinder bindings;

    public StatusLabelPanel(String toolTip) {
        this.label = new JLabel();
        this.panel = new ManagedPanel(new BorderLayout());
        this.bindings = new ShowingBinder();
        this.label.setText("...");
        this.label.setName("statusLabel");
        this.label.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        this.label.setToolTipText(toolTip);
        this.panel.add(this.label, BorderLayout.CENTER);
    }

    public void bind(ValueSource2 status) {
        this.bindings
            .bind(status, this.panel, new StatusUpdateAction(this, status));
    }

    public JComponent getComponent() {
        return this.panel;
    }

    static void showNoStatus(StatusLabelPanel statusPanel) {
        statusPanel.panel.setManagedEnabled(statusPanel.label, false);
        statusPanel.label.setText("...");
        statusPanel.label.setIcon(null);
    }

    static void showStatus(StatusLabelPanel statusPanel, EnumBase status) {
        statusPanel.panel.setManagedEnabled(statusPanel.label, true);
        statusPanel.label.setText(status.getLabel());
        statusPanel.label.setIcon(status.getIcon());
    }
}
