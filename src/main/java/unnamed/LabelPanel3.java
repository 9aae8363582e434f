package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Simple component for displaying text.
 */
final class LabelPanel3 extends JPanel
{
    private String text;
    private int padding = 2;

    /**
     * Construct an empty, transparent text area.
     */
    public LabelPanel3()
    {
        setOpaque(false);
    }

    public final void paint(Graphics g)
    {
        super.paint(g);
        if (text != null)
        {
            FontMetrics fm = getFontMetrics(getFont());
            // The baseline is placed so the text is vertically centred within the current height.
            g.drawString(text, 0, fm.getAscent() +
                (getHeight() - fm.getHeight()) / 2);
        }
    }

    public final Dimension getMinimumSize()
    {
        try
        {
            FontMetrics fm = getFontMetrics(getFont());
            // Height is the font height minus twice the padding, so with padding 2 a 15 pixel font
            // gives 11.
            return new Dimension(fm.stringWidth(text),
                fm.getHeight() - (padding << 1));
        }
        catch (NullPointerException e)
        {
            return new Dimension(0, 0);
        }
    }

    public final Dimension getPreferredSize()
    {
        return getMinimumSize();
    }

    /**
     * Set the text to be displayed in this area.
     * 
     * @param text the new text to be displayed
     */
    public final void setText(String text)
    {
        this.text = text;
        invalidate();
        revalidate();
    }

    public final void setVisible(boolean b) {
        // do nothing!
    }
}
