package wmt.common.gui.views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the client and Java versions in the sensor status panel's message line when the panel is
 * clicked.
 */
final class PanelMouseListener extends MouseAdapter
{
    private final SensorStatusPanel panel;

    PanelMouseListener(SensorStatusPanel panel)
    {
        this.panel = panel;
    }

    public final void mouseClicked(MouseEvent event)
    {
        panel.messageLabel.setText(SensorStatusPanel.access$800(panel));
    }
}
