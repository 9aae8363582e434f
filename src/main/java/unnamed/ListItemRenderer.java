/*
 * Renders each KeyField entry as text from format(true, "#"). Grayed entries get highlight colours
 * and the grayed font and are dropped from the selection whenever they are selected, so they never
 * stay selected. Other entries use the list's selection background with a 13-point font when
 * selected, and white with a 12-point font otherwise.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

// Renders list entries, graying out and deselecting unavailable ones.
final class ListItemRenderer extends JLabel implements ListCellRenderer
{
    public ListItemRenderer(TributaryPanel tributarypannel)
    {
        new Color(0, 0, 128);
        // Opaque is needed so that the background set for each cell is actually painted.
        setOpaque(true);
        setIconTextGap(12);
    }

    public final java.awt.Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1)
    {
        KeyField timeslotentryadapter = (KeyField)obj;
        setText(timeslotentryadapter.format(true, "#"));
        java.awt.Color color1;
        java.awt.Color color2;
        if(timeslotentryadapter.isGrayed())
        {
            color1 = PortalLookAndFeel.getColor("GrayHighlight");
            color2 = PortalLookAndFeel.getColor("InvalidField");
            setFont(PortalLookAndFeel.getGrayedFont());
            if(flag)
                jlist.getSelectionModel().removeIndexInterval(i, i);
        } else
        if(flag)
        {
            color1 = jlist.getSelectionBackground();
            color2 = java.awt.Color.BLACK;
            setFont(java.awt.Font.decode("Arial-PLAIN-13"));
        } else
        {
            color1 = java.awt.Color.WHITE;
            color2 = java.awt.Color.BLACK;
            setFont(java.awt.Font.decode("Arial-PLAIN-12"));
        }
        setBackground(color1);
        setForeground(color2);
        // The one label is reused for every cell, so each call resets its text, colours and font.
        return this;
    }
}
