package wmt.common.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

import unnamed.ItemSource;

import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;

/**
 * One layer of a timeline chart: it paints its background, data and overlay into the chart's
 * size, follows the chart's zoom, value range, spacing and theme, and can give the tooltip
 * layout of what it painted.
 */
public interface ChartRenderer {

    void setScale(ZoomModel scale);

    void setTheme(ItemSource theme);

    void setMinValue(double min);

    void setMaxValue(double max);

    double getMinValue();

    double getMaxValue();

    void setSpacing(int spacing);

    ChartTooltip createLayout(Dimension size);

    void paintBackground(Graphics2D graphics, Dimension size);

    void paintForeground(Graphics2D graphics, Dimension size);

    void paintOverlay(Graphics2D graphics, Dimension size);

    Dimension getPreferredSize();

    Dimension getMinimumSize();
}
