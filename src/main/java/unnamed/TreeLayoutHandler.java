package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import wmt.common.framework.Severity;

/**
 * Lays out the XML text of a tool tip as it is parsed: each element with a value, and each run of
 * text, becomes one line, indented by its depth and led by its icon; the most severe severity
 * met and the first name given are kept for the heading drawn below the lines. With graphics the
 * lines are drawn as they are laid out; without, they are only measured.
 */
final class TreeLayoutHandler extends DefaultHandler
{
    private static final int MARGIN = 6;
    private static final int INDENT = 12;

    private final JComponent component;
    private final Graphics graphics;
    private final FontMetrics headingMetrics;
    private final FontMetrics metrics;
    private final IconProvider2 iconProvider;
    private int depth;
    private int width;

    /** The most severe state met so far; CLEARED until one is given. */
    wmt.common.framework.Severity currentState = Severity.CLEARED;
    /** The baseline of the next line; the heading goes there once all lines are laid out. */
    int currentY;
    /** The first name the text gives for its heading, or null to name the severity. */
    String fakeName;

    TreeLayoutHandler(JComponent component, Graphics graphics, FontMetrics headingMetrics,
            IconProvider2 iconProvider)
    {
        this.component = component;
        this.graphics = graphics;
        this.headingMetrics = headingMetrics;
        this.metrics = component.getFontMetrics(component.getFont());
        this.iconProvider = iconProvider;
        this.currentY = MARGIN + metrics.getAscent();
    }

    public final void startElement(String uri, String localName, String qName,
            Attributes attributes)
    {
        String severity = attributes.getValue("severity");
        if (severity != null)
        {
            try
            {
                Severity state = Severity.fromString(severity);
                if (state.isGreaterThan(currentState))
                {
                    currentState = state;
                }
            }
            catch (IllegalArgumentException e)
            {
                // An unknown severity leaves the heading as it is.
            }
        }
        String name = attributes.getValue("name");
        if (name != null && fakeName == null)
        {
            fakeName = name;
        }
        String value = attributes.getValue("value");
        if (value != null)
        {
            addLine(value, attributes.getValue("icon"));
        }
        depth++;
    }

    public final void endElement(String uri, String localName, String qName)
    {
        depth--;
    }

    public final void characters(char[] ch, int start, int length)
    {
        String text = new String(ch, start, length).trim();
        if (text.length() > 0)
        {
            addLine(text, null);
        }
    }

    private void addLine(String text, String iconKey)
    {
        int x = MARGIN + Math.max(0, depth - 1) * INDENT;
        ImageIcon icon = iconKey == null || iconProvider == null ? null : iconProvider.iconFor(component, iconKey);
        int lineHeight = metrics.getHeight();
        if (icon != null)
        {
            if (graphics != null)
            {
                icon.paintIcon(component, graphics, x, currentY - metrics.getAscent());
            }
            x += icon.getIconWidth() + 4;
            lineHeight = Math.max(lineHeight, icon.getIconHeight());
        }
        if (graphics != null)
        {
            graphics.drawString(text, x, currentY);
        }
        width = Math.max(width, x + HtmlToolTip.getTextWidth(component, metrics, text));
        currentY += lineHeight;
    }

    /** The size that holds every line and the heading below them. */
    final Dimension preferredSize()
    {
        String heading = HtmlToolTip.tipTextFor(currentState, fakeName);
        int headingWidth = MARGIN + headingMetrics.stringWidth(heading);
        return new Dimension(Math.max(width, headingWidth) + MARGIN,
                currentY + headingMetrics.getDescent() + MARGIN);
    }
}
