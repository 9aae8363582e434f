/*
 * A Swing panel that draws two RangeBandRenderer header bands, a tinted column selection and,
 * while active, items laid out by the ScaledLayout views. Painting is layered: a background fill,
 * then three passes over the renderers (backgrounds, foregrounds, overlays), then Swing child
 * components, then the selection tint, then the view overlays. The shared ZoomModel maps column
 * numbers to pixels and gets the panel width before each paint. Both bands report to one
 * GridBandListener bound to this panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.components.ChartRenderer;
import wmt.common.components.ScrollablePanel;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ResultListener;
import wmt.common.gui.views.ItemLayoutManager;

public final class GridPanel extends JPanel
{
    /**
     * Keeps the RGB of the look-and-feel colour "PrimaryTwo" but masks off its alpha and sets
     * alpha to 0x60 (96 of 255), so the band tints what lies under it instead of hiding it.
     */
    private final java.awt.Color highlightColor = new java.awt.Color(0x60000000 | 0xffffff & PortalLookAndFeel.getColor("PrimaryTwo").getRGB(), true);
    /**
     * Black at alpha 0x20 (32 of 255), a faint shade.
     */
    private final java.awt.Color fadeColor = new java.awt.Color(0x20000000, true);
    private final java.awt.Color disabledColor = java.awt.Color.GRAY;
    /**
     * Renderers painted by paint in its three passes. These are separate from the Swing component
     * children that super.paint draws.
     */
    private final java.util.List children = new ArrayList();
    private boolean active;
    private final ResultListener listener = new GridBandListener(this);
    private int selectedColumn;
    /**
     * Integer.MIN_VALUE is used as the sentinel for no selected column.
     */
    public static int NO_SELECTION = 0x80000000;
    private final java.awt.Color selectionColor = new java.awt.Color(0x20000000, true);
    private final ZoomModel scaler;
    private final List views;
    private final RangeBandRenderer headerTop;
    private final RangeBandRenderer headerBottom;

    /**
     * Picks the band colours from the options. With highlight off, both bands get no colours. When
     * split, the top band gets the highlight and the bottom band gray. Otherwise the top band gets
     * the highlight and the fade, and the bottom band none.
     */
    public GridPanel(DisplayOptions options, ZoomModel scaler, List views)
    {
        super(new OverlayLayout(), true);
        selectedColumn = NO_SELECTION;
        this.scaler = scaler;
        this.views = views;
        if(!options.showsHighlight())
        {
            headerTop = new RangeBandRenderer(null, null);
            headerBottom = new RangeBandRenderer(null, null);
        } else
        if(options.isSplit())
        {
            headerTop = new RangeBandRenderer(highlightColor, null);
            headerBottom = new RangeBandRenderer(null, disabledColor);
        } else
        {
            headerTop = new RangeBandRenderer(highlightColor, fadeColor);
            headerBottom = new RangeBandRenderer(null, null);
        }
        headerTop.setScale(this.scaler);
        headerBottom.setScale(this.scaler);
        // Both bands feed the same listener, so events from either band reach this panel the same
        // way.
        headerTop.addListener(listener);
        headerBottom.addListener(listener);
        addComponent(headerTop);
        addComponent(headerBottom);
        setLayout(new OverlayLayout());
        setOpaque(false);
        setBackground(Color.WHITE);
    }

    private void addComponent(ChartRenderer renderer)
    {
        renderer.setScale(scaler);
        children.add(renderer);
    }

    public final void paint(Graphics g)
    {
        // A disabled panel shows only a flat fill and its border: no renderers, children,
        // selection or overlays.
        if(!isEnabled())
        {
            g.setColor(new Color(15790320));
            g.fillRect(0, 0, getWidth(), getHeight());
            paintBorder(g);
        } else
        {
            // The scaler learns the current width before any drawing, so that toPixel spreads
            // columns across the panel as it is now sized.
            scaler.setWidth(getWidth());
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            // Each pass runs over all renderers before the next pass starts. This keeps every
            // background under every foreground, and every overlay above both.
            for(Iterator iterator = children.iterator(); iterator.hasNext(); ((ChartRenderer)iterator.next()).paintBackground((Graphics2D)g, getSize()));
            for(Iterator iterator1 = children.iterator(); iterator1.hasNext(); ((ChartRenderer)iterator1.next()).paintForeground((Graphics2D)g, getSize()));
            for(Iterator iterator2 = children.iterator(); iterator2.hasNext(); ((ChartRenderer)iterator2.next()).paintOverlay((Graphics2D)g, getSize()));
            Graphics2D g2D = (Graphics2D)g;
            // Child components are drawn after the renderers, so they appear on top of the bands.
            super.paint(g2D);
            if(selectedColumn != NO_SELECTION)
            {
                // The tint covers the pixels from this column's start to the next column's start.
                // Math.max keeps it at least one pixel wide: if toPixel gives 40 for both columns
                // when zoomed out, it still draws a 1-pixel strip.
                int k = this.scaler.toPixel(selectedColumn);
                int j1 = this.scaler.toPixel(1 + this.selectedColumn);
                g2D.setColor(this.selectionColor);
                g2D.fillRect(k, 0, Math.max(1, j1 - k), this.getHeight());
            }
            // Overlays come last so they sit above the selection tint.
            paintOverlays(g2D);
        }
    }

    /**
     * Draws nothing unless the panel is active and a column is selected. Each view adds its items
     * to one fresh ItemLayoutManager, which then paints them together. Every element of views must
     * be a ScaledLayout or the cast fails.
     */
    private void paintOverlays(Graphics2D g)
    {
        if(active)
        {
            if(selectedColumn == NO_SELECTION)
                return;
            ItemLayoutManager layoutManager = new ItemLayoutManager(this);
            Iterator iterator = views.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ScaledLayout layout = (ScaledLayout) iterator.next();
                layout.paintAll(layoutManager);
            } while(true);
            layoutManager.paintItems(g, getSize());
        }
    }

    /**
     * Passes the size only to children that are ScrollablePanels; other children are skipped. Then
     * asks for a repaint.
     */
    public final void resizeChildren(int width, int height)
    {
        Component components[] = getComponents();
        for(int i = 0; i < components.length; i++)
        {
            Component component;
            if((component = components[i]) instanceof ScrollablePanel)
                ((ScrollablePanel)component).scroll(width, height);
        }

        repaint();
    }

    /**
     * Clears each ScrollablePanel child's cache but does not repaint; the caller must repaint if
     * the change should show now.
     */
    public final void refreshChildren()
    {
        Component components[] = getComponents();
        for(int i = 0; i < components.length; i++)
        {
            Component component;
            if((component = components[i]) instanceof ScrollablePanel)
                ((ScrollablePanel)component).clearCache();
        }

    }

    /**
     * Repaints only when the flag actually changes.
     */
    public final void setActive(boolean active)
    {
        if(active != this.active)
        {
            this.active = active;
            repaint();
        }
    }

    public final boolean isActive()
    {
        return active;
    }

    /**
     * The column is not checked. Passing NO_SELECTION removes the tint and also stops
     * paintOverlays from drawing.
     */
    public final void setSelectedColumn(int column)
    {
        selectedColumn = column;
        repaint();
    }

    /**
     * Sets the layer on every view and then repaints once. selectedColumn is left unchanged.
     */
    public final void fireColumnChanged(int column)
    {
        Iterator iterator = views.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            ScaledLayout layout = (ScaledLayout)iterator.next();
            layout.setLayer(column);
        } while(true);
        repaint();
    }

    public final RangeBandRenderer getHeaderTop()
    {
        return headerTop;
    }

    public final RangeBandRenderer getHeaderBottom()
    {
        return headerBottom;
    }

    public final int getSelectedColumn()
    {
        return selectedColumn;
    }
}
