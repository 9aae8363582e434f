/*
 * A panel with one row of three labels: plain text, an underlined blue link, and more plain text.
 * setHighlightedText splits a text around the first place the link text appears and hides any
 * label left empty. Clicks on the middle label go to a ClickAdapter built with the constructor's
 * link text, which may differ from the text later underlined.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LinkLabelPanel extends JPanel
{
    // Static Fields

    static private Color linkColor = Color.blue.darker().darker();
    static
    {
        linkColor.brighter().brighter().brighter();
    }

    // Fields

    private final JLabel leftLabel  = new JLabel();
    private final JLabel linkLabel  = new JLabel();
    private final JLabel rightLabel = new JLabel();

    // Constructors

    public LinkLabelPanel(Icon icon, String linkText)
    {
        super( new FormLayout() );

        leftLabel.setIcon( icon );

        linkLabel.setForeground( Color.blue );
        ColorBinder.setCursorOrDefer( linkLabel, Cursor
                .getPredefinedCursor( Cursor.HAND_CURSOR ) );
        linkLabel.addMouseListener( new ClickAdapter( this, linkText ) );

        leftLabel.setFont( PortalLookAndFeel.getNormalFont() );
        linkLabel.setFont( PortalLookAndFeel.getNormalFont() );
        rightLabel.setFont( PortalLookAndFeel.getNormalFont() );

        add( leftLabel, new GridLayoutConstraints( 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        add( linkLabel, new GridLayoutConstraints( 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        add( rightLabel, new GridLayoutConstraints( 2, 0, 1, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    }

    // Methods

    public void setHighlightedText(String text, String linkText)
    {
        // The whole text goes to the left label when the link text is empty or absent. For text
        // "see help page" and link "help", the labels get "see ", an underlined "help", and "
        // page".
        if ((text.indexOf( linkText ) < 0) || (linkText.length() == 0))
        {
            leftLabel.setText( text );
            linkLabel.setText( "" );
            rightLabel.setText( "" );
        }
        else
        {
            // Only the first occurrence of the link text is underlined; later ones stay in the
            // right label.
            int linkStartIndex = text.indexOf( linkText );
            int linkStopIndex = linkStartIndex + linkText.length();
            String leftText = text.substring( 0, linkStartIndex );
            String linkTextToShow = text
                    .substring( linkStartIndex, linkStopIndex );
            // When the link text ends the text, the right label gets an empty string and is hidden
            // below.
            String rightText = (text.length() > linkStopIndex)
                    ? text.substring( linkStopIndex )
                    : "";

            leftLabel.setText( leftText );
            linkLabel.setText( "<html><u>" + linkTextToShow + "</u></html>" );
            rightLabel.setText( rightText );
        }

        updateVisibility( leftLabel );
        updateVisibility( linkLabel );
        updateVisibility( rightLabel );
    }

    private static void updateVisibility(JLabel label)
    {
        // A label is shown only when its text is non-empty.
        label.setVisible( label.getText().length() > 0 );
    }
}
