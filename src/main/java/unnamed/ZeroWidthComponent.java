/*
 * A chart renderer that draws nothing and takes no width. Its preferred and minimum sizes are zero
 * wide and as tall as the height given at construction. Its value range is 0 to 0, and every
 * setter and paint method is empty.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

import wmt.common.components.ChartRenderer;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;

final class ZeroWidthComponent
    implements ChartRenderer
{
    private final int height;

    public ZeroWidthComponent(int height) {
        this.height = height;
    }

    public void setTheme(ItemSource source) {
    }

    public void setScale(ZoomModel scale) {
    }

    public void setMinValue(double minValue) {
    }

    public void setMaxValue(double maxValue) {
    }

    public double getMinValue() {
        return 0;
    }

    public double getMaxValue() {
        return 0;
    }

    public ChartTooltip createLayout(Dimension size) {
        // No layout or tooltip is built, so callers get null.
        return null;
    }

    public void setSpacing(int spacing) {
    }

    public void paintBackground(Graphics2D g, Dimension size) {
    }

    public void paintForeground(Graphics2D g, Dimension size) {
    }

    public void paintOverlay(Graphics2D g, Dimension size) {
    }

    public Dimension getPreferredSize() {
        return new Dimension(0, height);
    }

    public Dimension getMinimumSize() {
        // Minimum size equals preferred size, so a height of 12 gives 0 by 12 for both.
        return getPreferredSize();
    }
}
