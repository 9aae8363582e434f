package wmt.common.gui.views;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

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
        panel.messageLabel.setText(SensorStatusPanel.buildVersionLine(panel));
        // The longer line needs a bigger window.
        Window window = SwingUtilities.getWindowAncestor(panel);
        if (window != null)
        {
            window.pack();
        }
    }
}
