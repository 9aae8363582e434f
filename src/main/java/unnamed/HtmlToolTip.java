/*
 * A tool tip whose text is parsed as XML by a SAX handler that lays out the tip and draws it with
 * icons from a provider when it is given graphics. One shared parser factory is set to skip
 * external entities and external DTD loading. getPreferredSize calls layoutTip with the
 * component's current graphics, which may be null, and draws only when the graphics are non-null.
 * When parsing is done, a bold severity line is drawn at the y the handler ended on. Any parse, IO
 * or configuration error prints a stack trace and returns null.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import wmt.common.gui.utilities.Icons;

public final class HtmlToolTip extends JToolTip
{
    // Static Fields

    static Map                            severityIcons = new HashMap();

    private static final SAXParserFactory saxFactory    = createSaxFactory();

    static
    {
        severityIcons.put( wmt.common.framework.Severity.CRITICAL,
                Icons.criticalAlarm
                        .getIcon() );
        severityIcons.put( wmt.common.framework.Severity.MAJOR,
                Icons.majorAlarm
                        .getIcon() );
        severityIcons.put( wmt.common.framework.Severity.MINOR,
                Icons.minorAlarm
                        .getIcon() );
        severityIcons.put( wmt.common.framework.Severity.WARNING,
                Icons.warningAlarm
                        .getIcon() );
        severityIcons
                .put( wmt.common.framework.Severity.INDETERMINATE,
                        Icons.indeterminateAlarm.getIcon() );
    }

    // Fields
    private IconProvider2           tipModel = null;

    // Constructors
    public HtmlToolTip()
    {
        super();
        // With this constructor, the UI receives a null model.
        setUI( new ToolTipPainterUI( tipModel ) );
    }

    public HtmlToolTip(IconProvider2 model)
    {
        super();
        // The model is assigned before the UI is built, so the UI receives it.
        tipModel = model;
        setUI( new ToolTipPainterUI( tipModel ) );
    }

    // Methods

    // Tip text is parsed without resolving external entities.
    private static SAXParserFactory createSaxFactory()
    {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Features are set in order; if one throws, the later ones are skipped and keep the
        // parser's defaults.
        try
        {
            factory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false );
            factory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false );
            factory.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false );
        }
        catch (Exception e)
        {
            // Feature not supported by this parser; keep its defaults.
        }
        return factory;
    }

    static TreeLayoutHandler layoutTip(Graphics g, JComponent c,
            IconProvider2 iconProvider)
    {
        TreeLayoutHandler handler;
        Font bold = c.getFont().deriveFont( Font.BOLD );
        FontMetrics stateMetrics = c.getFontMetrics( bold );

        try
        {
            // A new parser is made on each call; only the factory is shared.
            SAXParser parser = saxFactory.newSAXParser();

            // Text is encoded as UTF-8 before parsing.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(
                    ((JToolTip) c).getTipText().getBytes( "UTF-8" ) );

            // The handler gets the graphics (possibly null) and the bold font's metrics; after
            // parse it holds the final y, the state and the name hint used below.
            handler = new TreeLayoutHandler( c, g, stateMetrics, iconProvider );
            parser.parse( inputStream, handler );

            if (g != null)
            {
                // Render the severity...
                g.setFont( bold );
                // Drawn at x 6 on the y position the handler ended on.
                g.drawString( tipTextFor( handler.currentState,
                        handler.fakeName ), 6, handler.currentY );
            }

        }
        catch (SAXParseException spe)
        {
            spe.printStackTrace();
            return null;
        }
        catch (SAXException se)
        {
            se.printStackTrace();
            return null;
        }
        catch (IOException ie)
        {
            ie.printStackTrace();
            return null;
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
            return null;
        }

        return handler;
    }

    static String tipTextFor(wmt.common.framework.Severity state,
            String nameHint)
    {
        // A name hint wins over any severity. Cleared and indeterminate get fixed localized texts,
        // and any other severity gets the prefix text, its name, then "):".
        if (nameHint != null)
            return nameHint;

        if (state == wmt.common.framework.Severity.CLEARED)
            return LocalizedText.noAlarmsRaised.join(
                    new String[] {} );

        if (state == wmt.common.framework.Severity.INDETERMINATE)
            return LocalizedText.unknownAlarms.join( new String[] {} );

        return Messages.severityPrefix.join( new String[] {} ) + state.getName() + ")"
               + ":";
    }

    public Dimension getPreferredSize()
    {
        // Falls back to the default size if layout failed, since layoutTip then returns null.
        TreeLayoutHandler handler = layoutTip( getGraphics(), this, tipModel );
        if (handler == null)
            return super.getPreferredSize();
        return (handler.preferredSize());
    }

    /**
     * Width is measured on the characters of the whole text.
     */
    static int getTextWidth(JComponent c, FontMetrics metrics, String text)
    {
        return metrics.stringWidth( text );
    }
}
