package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * A special renderer simply representing an {@link Icon}.
 */
public class IconCellRenderer extends CellRenderer2
{

	/**
	 * Holds the visual representation for non-null object values.
	 */
	private Icon icon = null;

	/**
	 * Hold the visual representation for null values.
	 */
	private Icon nullIcon = null;

	/**
	 * The internally used {@link JLabel}.
	 */
	private final JLabel label = new JLabel();

	private int iconWidth = 16;

	private int iconHeight = 16;

	/**
	 * Creates a new instance.
	 */
	public IconCellRenderer()
	{
		label.setOpaque( true );
		applySize();
	}

	/**
	 * Sets the new icon used for representing any occurring non-null object values.
	 * @param newValue the new non-null representation icon
	 */
	public final void setIcon( Icon newValue )
	{
		icon = newValue;
		updateSize( icon );
	}
	
	/**
	 * Sets the edit icon, the one shown for non-null values, as setIcon.
	 */
	public final void setEditIcon( Icon newValue )
	{
		setIcon( newValue );
	}

	/**
	 * Sets the new icon used for representing any occurring null values.
	 * @param newValue the new null representation icon
	 */
	public final void setNullIcon( Icon newValue )
	{
		nullIcon = newValue; 
		updateSize( nullIcon );
	}

	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col )
	{
	    // A selected row uses the table's selection colour; other rows use the per-row background.
	    if ( isSelected )
	        label.setBackground( table.getSelectionBackground() );
	    else
	    	label.setBackground( backgroundFor( row, table ) );
	
		//-- select the corresponding visual representation
		Icon icon = (value == null) ? nullIcon : null;
		// For null values the null icon is used if one is set, otherwise the normal icon.
		if ( icon == null ) icon = this.icon;

		//-- setup tooltip text
		String text = (value == null) ? null : value.toString();
		
		//-- setup the label
		label.setIcon( icon );
		label.setHorizontalAlignment( SwingConstants.CENTER );
		// The value's text serves as both tooltip and accessible description; both are null for
		// null values.
		label.setToolTipText( text );
		label.getAccessibleContext().setAccessibleDescription( text );
			
		
		return label;
	}

	/**
	 * Updates the size information.
	 */
	private void updateSize( Icon icon )
	{
		if ( icon != null ) {
			// The size only grows, so the label fits the largest icon ever set.
			iconWidth = Math.max( iconWidth, icon.getIconWidth() );
			iconHeight = Math.max( iconHeight, icon.getIconHeight() );
			applySize();
		}
	}

	/**
	 * Updates the visual size.
	 */
	private void applySize()
	{
		// A 4-pixel margin is added; the 16x16 defaults give a 20x20 label.
		Dimension size = new Dimension( iconWidth + 4, iconHeight + 4 );
		label.setMinimumSize( size );
		label.setPreferredSize( size );
	}

}
