/*
 * Paints a grid of on/off cells and draws a shaded, bordered box for each set cell. Column widths
 * and row heights come from a FormLayout. paintGrid caches those size arrays, so it must run
 * before getColumnWidth or getRowHeight. Each border side is drawn only where the neighbouring
 * cell is clear, so adjacent set cells form one outlined region.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

public final class CellGrid
{
	private final Color lineColor;
	private boolean[][] cells;
	private int[] widths;
	private int[] heights;
	private FormLayout layout;

	public CellGrid(FormLayout layout, int rows, int cols, Color lineColor)
	{
		this.layout = layout;
		this.lineColor = lineColor;
		// the grid always has 6 rows of 7 cells
		cells = new boolean[6][7];
	}

	public final void paintGrid(Graphics2D g)
	{
		int[][] sizes = layout.getCellSizes();
		widths = sizes[0]; heights = sizes[1];

		Rectangle rect = new Rectangle();
		rect.x = layout.getOrigin().x;
		// Columns form the outer loop. x advances once per column, and y restarts at the origin
		// for every column, so the cell in column 2 starts at origin.x + widths[0] + widths[1].
		for(int i = 0; i < widths.length; i++)
		{
			int width = widths[i];
			rect.width = width;
			rect.y = layout.getOrigin().y;
			for(int j = 0; j < heights.length; j++)
			{
				int height = heights[j];
				rect.height = height;
				paintCell(rect, j, i, lineColor, g);
				rect.y += rect.height;
			}
			rect.x += rect.width;
		}
	}

	private void paintCell(Rectangle rect, int row, int col, Color lineColor, Graphics2D g)
	{
		if (isCellSet(col, row))
		{
			CellBorder border = new CellBorder(rect.x, rect.y, rect.width, rect.height, 12);
			border.setLineColor(lineColor);
			border.setShadeColor(Color.LIGHT_GRAY);
			border.setLeftEdge(!isCellSet(col - 1, row));
			border.setRightEdge(!isCellSet(col + 1, row));
			border.setBottomEdge(!isCellSet(col, row + 1));
			border.setTopEdge(!isCellSet(col, row - 1));
			border.paint(g);
		}
	}

	public final boolean isCellSet(int col, int row)
	{
		// Out-of-range coordinates count as clear. This lets paintCell probe neighbours past the
		// edges, such as column -1, without checking bounds itself.
		if (col < 0 ||
			row < 0 ||
			row >= cells.length ||
			col >= cells[row].length)
		{
			return false;
		}
		else
		{
			return cells[row][col];
		}
	}

	public final void setCell(int col, int row)
	{
		cells[row][col] = true;
	}

	public final void clearCells()
	{
		for(int i = 0; i < cells.length; i++)
		{
			boolean[] row = cells[i];
			for(int j = 0; j < row.length; j++)
			{
				row[j] = false;
			}
		}
	}

	public final int getColumnCount()
	{
		return cells[0].length;
	}

	public final int getRowCount()
	{
		return cells.length;
	}

	public final int getColumnWidth(int column)
	{
		return widths[column];
	}

	public final int getRowHeight(int row)
	{
		return heights[row];
	}

	public final Point getOrigin()
	{
		return layout.getOrigin();
	}
}
