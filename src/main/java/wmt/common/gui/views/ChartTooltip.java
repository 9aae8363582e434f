package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import wmt.common.components.LineStyle;

/**
 * The tooltip a chart renderer offers for the point under the mouse: where it points, the line
 * style of the series it describes, and its text. The same label is laid out over a chart at the
 * selected column, shifted by the offset of the chart it came from and sorted top to bottom.
 */
public final class ChartTooltip implements Comparable
{
	/** Pixels between a point and its label written to its right. */
	private static final int GAP = 4;

	private final int x;
	private final int y;
	private final LineStyle lineStyle;
	private final String text;
	/** Whether the label names a point of a series rather than a whole column. */
	private final boolean pointLabel;
	private int offsetX;
	private int offsetY;

	public ChartTooltip(int x, int y, LineStyle lineStyle, String text)
	{
		this(x, y, lineStyle, text, true);
	}

	public ChartTooltip(int x, int y, LineStyle lineStyle, String text, boolean pointLabel)
	{
		this.x = x;
		this.y = y;
		this.lineStyle = lineStyle;
		this.text = text;
		this.pointLabel = pointLabel;
	}

	/** Shifts the label by the position of its chart inside the panel it is drawn on. */
	public void setOffset(int dx, int dy)
	{
		offsetX = dx;
		offsetY = dy;
	}

	public int getX() { return x + offsetX; }

	public int getY() { return y + offsetY; }

	public LineStyle getLineStyle() { return lineStyle; }

	public String getText() { return text; }

	/** The colour of the series the label describes. */
	public Color getColor()
	{
		return lineStyle.getColor();
	}

	/** True when the text, written to the right of its point, stays inside the width given. */
	public boolean fits(Graphics2D g, Dimension size)
	{
		int width = g.getFontMetrics().stringWidth(text);
		return getX() + GAP + width <= size.width;
	}

	/** Orders labels top to bottom, then left to right. */
	public int compareTo(Object other)
	{
		ChartTooltip label = (ChartTooltip)other;
		if (getY() != label.getY())
			return getY() < label.getY() ? -1 : 1;
		if (getX() != label.getX())
			return getX() < label.getX() ? -1 : 1;
		return 0;
	}
}
