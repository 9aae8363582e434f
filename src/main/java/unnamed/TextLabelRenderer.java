/*
 * Paints a single line of text as a chart part: the background is filled with the palette colour,
 * and the overlay draws the text centred horizontally on a baseline one pixel above the bottom.
 * The setters do nothing, the value range reads as 0 to 0, and there is no tooltip layout. The
 * preferred size is the text width by a height taken from the component's font. It does not depend
 * on the graphics passed to the paint methods.
 */
package unnamed;

import wmt.common.components.ChartRenderer;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

// Paints a horizontally centered text label.
final class TextLabelRenderer implements wmt.common.components.ChartRenderer
{
    private final String text;
    private final wmt.common.components.ScrollablePanel component;

    public TextLabelRenderer(String s, wmt.common.components.ScrollablePanel component)
    {
        text = s;
        this.component = component;
    }

	@Override public void setTheme(ItemSource jc) {
	}
    
	@Override public void setScale(wmt.common.gui.utilities.ZoomModel scale) {
		
	}

	@Override public void setMinValue(double d) {
	}
	 
	@Override public void setMaxValue(double d) {
	}
	
	@Override
	public double getMinValue()
	{
		return 0;
	}
	
	@Override
	public double getMaxValue()
	{
		return 0;
	}

	@Override
	public wmt.common.gui.views.ChartTooltip createLayout(Dimension dimension)
	{
		return null;
	}

	@Override
	public void setSpacing(int i)
	{
		
	}

	@Override
	public void paintBackground(Graphics2D g2d, Dimension dimension)
	{

        g2d.setColor(Palette.BACKGROUND);
        // Fills the whole area, so nothing drawn earlier shows through.
        g2d.fillRect(0, 0, dimension.width, dimension.height);
	}

	@Override
	public void paintForeground(Graphics2D g2d, Dimension dimension)
	{
		//NO-OP
	}

    public final void paintOverlay(Graphics2D g2d, Dimension dimension)
    {
        FontMetrics fontmetrics = g2d.getFontMetrics();
        g2d.setColor(Palette.FOREGROUND);
        // Centres horizontally: with a width of 200 and text 80 wide, drawing starts at x 60.
        g2d.drawString(text, (dimension.width - fontmetrics.stringWidth(text)) / 2, dimension.height - 1);
    }

    public final Dimension getPreferredSize()
    {
        FontMetrics fontmetrics = component.getFontMetrics(component.getFont());
        // The height is 65% of the font ascent, rounded, plus 2; an ascent of 20 gives 13 + 2 =
        // 15.
        return new Dimension(fontmetrics.stringWidth(text), Math.round((float)fontmetrics.getAscent() * 0.65F) + 2);
    }

    public final Dimension getMinimumSize()
    {
        // The minimum size is the same as the preferred size, so the label is never laid out
        // smaller than its text.
        return getPreferredSize();
    }

    

    /**
     * The colours the label is painted in: the chart's white ground and the dark grey of the axis
     * texts.
     */
    static final class Palette
    {
        static final Color BACKGROUND = Color.WHITE;
        static final Color FOREGROUND = Color.DARK_GRAY;

        private Palette()
        {
        }
    }
}
