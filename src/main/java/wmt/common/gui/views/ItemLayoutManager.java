/*
 * Collects tooltip labels placed relative to a base component and, at paint time, sorts them and
 * shares them out between two LabelLayout buckets, then has each bucket lay out its share. Labels
 * alternate between the buckets when their stacked height exceeds the area; otherwise all of them
 * go to one bucket, chosen by whether every label fits.
 */
package wmt.common.gui.views;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ItemLayoutManager
{

    public ItemLayoutManager(JComponent jcomponent)
    {
        evenBucket = new LabelLayout(true);
        oddBucket = new LabelLayout(false);
        items = new ArrayList();
        // The origin is read once here, so the base component must already be showing on screen,
        // and later moves of it are not reflected in the offsets.
        Point point = jcomponent.getLocationOnScreen();
        origin = point;
    }

    public final void addItem(JComponent jcomponent, ChartTooltip label)
    {
        Point point = jcomponent.getLocationOnScreen();
        // Offsets are relative to the base: a component at screen (130, 250) with origin (100,
        // 200) gets offset (30, 50).
        label.setOffset(point.x - origin.x, point.y - origin.y);
        items.add(label);
    }

    public final void paintItems(Graphics2D graphics2d, Dimension dimension)
    {
        graphics2d.setFont(PortalLookAndFeel.getLabelFont());
        // Sorting uses the labels' natural order, so ChartTooltip must be Comparable.
        Collections.sort(items);
        FontMetrics fontmetrics = graphics2d.getFontMetrics();
        // Example: 12 labels at 15 pixels each need 180, more than a height of 150, so labels 0,
        // 2, 4... go to evenBucket and 1, 3, 5... go to oddBucket.
        if (items.size() * fontmetrics.getHeight() > dimension.height)
            // Not enough room: alternate the labels between both buckets
            for (int i = 0; i < items.size(); i++)
            {
                ChartTooltip label = (ChartTooltip)items.get(i);
                if ((i & 1) == 0)
                    evenBucket.addItem(label);
                else
                    oddBucket.addItem(label);
            }

        else
        {
            boolean flag = true;
            Iterator iterator = items.iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                ChartTooltip label = (ChartTooltip)iterator.next();
                if (!label.fits(graphics2d, dimension))
                {
                    flag = false;
                    break;
                }
            } while (true);
            if (flag)
                oddBucket.addItems(items);
            else
                evenBucket.addItems(items);
        }
        evenBucket.layoutItems(graphics2d, dimension);
        oddBucket.layoutItems(graphics2d, dimension);
    }

    private LabelLayout evenBucket;
    private LabelLayout oddBucket;
    private final Point origin;
    private List items;
}
