package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 *  <code>MarkerPanel</code> is a panel that paints a list of markers.
 */
public final class MarkerPanel extends JPanel
{
    /**
     * Markers paint in the order they were added, each over the full panel width.
     */
    private List markers = new ArrayList();


    /**
     *  Constructor for the MarkerPanel object
     */
    public MarkerPanel()
    {
        setFont(PortalLookAndFeel.getMarkerFont());
        // Height of one line of the marker font; zero width leaves the width to the layout.
        setPreferredSize(new Dimension(getFontMetrics(getFont()).getHeight(),
            0));
        setBackground(Color.WHITE);
    }


    /**
     *  Adds a marker to be painted on this panel.
     *
     *@param  marker  the marker to add
     */
    public final void addMarker(RotatedHeader marker)
    {
        markers.add(marker);
    }


    /**
     *  Paints the panel and then every marker across its width.
     *
     *@param  g  the graphics context
     */
    public final void paint(Graphics g)
    {
        // The background is painted first so markers draw on top of it.
        super.paint(g);
        for (Iterator i = markers.iterator(); i.hasNext(); )
        {
            RotatedHeader marker = (RotatedHeader)i.next();
            marker.paintBand((Graphics2D)g, getWidth());
        }
    }
}
