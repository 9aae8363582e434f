package wmt.common.gui.views;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * One side of the labels drawn over a chart at the selected column. It stacks its labels from
 * top to bottom, in the order given, so that none overlaps the next, keeps them inside the
 * chart, and writes each to the left or to the right of the point it names.
 */
final class LabelLayout
{
    /** Pixels between a point and its label. */
    private static final int GAP = 4;

    private final boolean leftSide;
    private final List items = new ArrayList();

    /**
     * @param leftSide <code>true</code> to write the labels to the left of their points
     */
    LabelLayout(boolean leftSide)
    {
        this.leftSide = leftSide;
    }

    final void addItem(ChartTooltip label)
    {
        items.add(label);
    }

    final void addItems(List labels)
    {
        items.addAll(labels);
    }

    /**
     * Each label is centred on the height of its point unless the label above is in the way; the
     * labels pushed past the bottom then move up, taking the ones above them along. The labels
     * are expected in top to bottom order.
     */
    final void layoutItems(Graphics2D g, Dimension size)
    {
        int count = items.size();
        if (count == 0)
        {
            return;
        }
        FontMetrics metrics = g.getFontMetrics();
        int lineHeight = metrics.getHeight();
        int[] tops = new int[count];

        int next = 0;
        for (int i = 0; i < count; i++)
        {
            ChartTooltip label = (ChartTooltip)items.get(i);
            tops[i] = Math.max(next, label.getY() - lineHeight / 2);
            next = tops[i] + lineHeight;
        }

        int limit = size.height;
        for (int i = count - 1; i >= 0; i--)
        {
            if (tops[i] + lineHeight > limit)
            {
                tops[i] = limit - lineHeight;
            }
            limit = tops[i];
        }

        for (int i = 0; i < count; i++)
        {
            ChartTooltip label = (ChartTooltip)items.get(i);
            String text = label.getText();
            int width = metrics.stringWidth(text);
            int x = leftSide ? label.getX() - GAP - width : label.getX() + GAP;
            // A label wider than the room left on its side is moved back inside the chart.
            x = Math.max(0, Math.min(x, size.width - width));
            g.setColor(label.getColor());
            g.drawString(text, x, Math.max(0, tops[i]) + metrics.getAscent());
        }
    }
}
