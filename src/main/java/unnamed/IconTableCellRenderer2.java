package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Renders a table cell as a centred icon chosen by the cell value, with optional tool tip text
 * taken from the same entry.
 */
public final class IconTableCellRenderer2 extends CellRenderer2
{
    private final Map icons = new HashMap();

    private IconTextPair placeholder = null;

    // width and height of the cell
    private int cellWidth = 16;
    /**
     * These sizes only ever grow as icons are added; the cell is sized to them plus a 4 pixel
     * margin.
     */
    private int cellHeight = 16;

    /**
     * Always true here, so the editable check in the renderer never decides anything.
     */
    private boolean alwaysRender = true;



    // ----------------------------------------------------------------------
    // Public
    // ----------------------------------------------------------------------

    public IconTableCellRenderer2()
    {
        setOpaque(true);
        updateSize();
    }

    /**
     *
     * @param key The key object (match VALUE in the table).
     * @param icon The icon that will be rendered to represent VALUE.
     * @param tooltip The text for the tool tip when this cell is selected
     *                (null if you don't want one).
     *
     * <p>Associates the VALUE (key) with an icon, and optional tool tip text.
     */
    public final void addIcon( Object key, Icon icon, String tooltip )
    {
        ContextValidator.requireNonNull(key);

        IconTextPair value = new IconTextPair(icon, tooltip);
        // Adding the same key again replaces the earlier icon, but the cell size still never
        // shrinks.
        icons.put( key, value );

        // Update the size of the contained icons, if necessary
        assert value != null;
        Icon valueIcon = value.getIcon();
        // Assumes the icon is not null; a null icon would fail here when its size is read.
        cellWidth = Math.max( cellWidth, valueIcon.getIconWidth() );
        cellHeight = Math.max( cellHeight, valueIcon.getIconHeight() );
        updateSize();
    }


    // ----------------------------------------------------------------------
    // Overrides
    // ----------------------------------------------------------------------


    public final Component getTableCellRendererComponent( JTable table, Object value,
                                                          boolean isSelected, boolean hasFocus, 
                                                          int row, int column)
    {
        // The value is passed to the superclass as null so the base renderer draws no text of its
        // own.
        super.getTableCellRendererComponent( table, null, isSelected, hasFocus, row, column );

        if (alwaysRender || table.isCellEditable( row, column ))
        {
            IconTextPair theValue = null;
            if (value != null) theValue = (IconTextPair) icons.get(value);
            // Unknown or null values fall back to the placeholder, which is null here, so such
            // cells show no icon.
            if (theValue == null) theValue = placeholder;
            

            Icon       icon = null;
            String     toolTipText = null;
            if (theValue != null)
            {
                icon = theValue.getIcon();
                toolTipText = theValue.getText();
            }

            // Set the cell's icon and tool tip text (both may be null).
            setText(null);
            setIcon (icon);
            setHorizontalAlignment( SwingConstants.CENTER );
            setToolTipText( toolTipText );
            // Kept equal to the tool tip so assistive tools read the same description.
            getAccessibleContext().setAccessibleDescription( toolTipText );
        }
        else
            setIcon( null );

        return this;
    }


    // ----------------------------------------------------------------------
    // Private
    // ----------------------------------------------------------------------


    private void updateSize()
    {
        Dimension dim = new Dimension( cellWidth+4, cellHeight+4 );
        setMinimumSize( dim );
        setPreferredSize( dim );
    }
}
