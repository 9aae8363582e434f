package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The table cell renderer that the others build on: unselected rows are striped, the cell text is
 * padded by a border of the set width, and the focused cell is outlined in the highlight colour.
 */
public class CellRenderer2 extends DefaultTableCellRenderer
{
	/** Shade taken off the table's background for every second row. */
	private static final int STRIPE_SHADE = 12;

	private Color highlightColor;

	private int borderWidth;

	public CellRenderer2()
	{
		this(null, 0);
	}

	public CellRenderer2(Color highlightColor, int borderWidth)
	{
		this.highlightColor = highlightColor;
		this.borderWidth = borderWidth;
	}

	public final void setHighlightColor(Color highlightColor)
	{
		this.highlightColor = highlightColor;
	}

	public final void setBorderWidth(int borderWidth)
	{
		this.borderWidth = borderWidth;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected)
		{
			setBackground(getRowBackground(row, table));
		}
		if (hasFocus && highlightColor != null)
		{
			setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(highlightColor, 1),
					BorderFactory.createEmptyBorder(0, Math.max(0, borderWidth - 1), 0, Math.max(0, borderWidth - 1))));
		}
		else
		{
			setBorder(BorderFactory.createEmptyBorder(0, borderWidth, 0, borderWidth));
		}
		return this;
	}

	/**
	 * The background of an unselected row: the table's own on even rows, a little darker on odd
	 * ones.
	 */
	protected final Color getRowBackground(int row, JTable table)
	{
		Color base = table.getBackground();
		if (row % 2 == 0)
		{
			return base;
		}
		return new Color(Math.max(0, base.getRed() - STRIPE_SHADE), Math.max(0, base.getGreen() - STRIPE_SHADE),
				Math.max(0, base.getBlue() - STRIPE_SHADE));
	}

	/** Same as getRowBackground. */
	protected final Color backgroundFor(int row, JTable table)
	{
		return getRowBackground(row, table);
	}
}
