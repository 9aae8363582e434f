package wmt.common.gui.views;

import wmt.common.components.LineStyle;

/**
 * The tooltip a chart renderer offers for the point under the mouse: where it points, the line
 * style of the series it describes, and its text.
 */
public final class ChartTooltip
{
	private final int x;
	private final int y;
	private final LineStyle lineStyle;
	private final String text;

	public ChartTooltip(int x, int y, LineStyle lineStyle, String text)
	{
		this.x = x;
		this.y = y;
		this.lineStyle = lineStyle;
		this.text = text;
	}

	public int getX() { return x; }

	public int getY() { return y; }

	public LineStyle getLineStyle() { return lineStyle; }

	public String getText() { return text; }
}
