package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ValueTable;

import unnamed.ConnectionMonitor;
import unnamed.IntHolder;

/**
 * One row's bar in the shaping panel. The bar's width stands for the licensed rate; the row's
 * share starts at its offset (the shares of the rows above) and shows its circuits, then the rest
 * of its configured capacity, in other colours past the licensed rate. While the row is editable
 * the right end of its share can be dragged to set the row's configured capacity.
 */
class BarCell extends JComponent
{
    /** Pixels either side of the share's end where a drag may start. */
    private static final int HANDLE = 3;

    /** The panel the cell is shown in, whose cursor follows the pointer. */
    final JPanel panel;
    /** True while the pointer over the cell needs a repaint of its marker. */
    boolean dirty;
    /** True between a press on the share's end and the release. */
    boolean dragging;
    /** The pointer's x over the cell, or -1 when it is outside. */
    int hoverX = -1;
    /** The configured capacity when the drag began. */
    IntHolder startValue;

    private final ValueTable row;
    private IntHolder measure;
    private IntHolder overlap;
    private IntHolder rate;
    private IntHolder configured;
    private BigDecimal offset;
    private boolean interactive;
    private int height;
    private int inset;
    private int markerWidth;

    private final Color circuitColor;
    private final Color capacityColor;
    private final Color unlicensedCapacityColor;
    private final Color unlicensedCircuitColor;
    private final Color excessColor;
    private final Color backgroundColor;
    private final Color borderColor;

    BarCell(IntHolder measure, IntHolder overlap, IntHolder rate, IntHolder timeline, IntHolder baseline,
        IntHolder configured, BigDecimal offset, ValueTable row, JPanel panel, int rowIndex,
        boolean interactive, int height, int inset, int markerWidth, Color circuitColor,
        Color capacityColor, Color unlicensedCapacityColor, Color unlicensedCircuitColor, Color excessColor,
        Color backgroundColor, Color borderColor)
    {
        this.row = row;
        this.panel = panel;
        this.circuitColor = circuitColor;
        this.capacityColor = capacityColor;
        this.unlicensedCapacityColor = unlicensedCapacityColor;
        this.unlicensedCircuitColor = unlicensedCircuitColor;
        this.excessColor = excessColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        setName("barCell" + rowIndex);
        update(measure, overlap, rate, timeline, baseline, configured, offset, interactive, height, inset,
            markerWidth);
        if (row != null)
        {
            addMouseListener(new CellMouseListener(this, row));
            addMouseMotionListener(new CellMouseMotionListener(this, row));
        }
    }

    /**
     * Takes the row's new figures; the cost and price columns do not change the bar.
     */
    final void update(IntHolder measure, IntHolder overlap, IntHolder rate, IntHolder timeline,
        IntHolder baseline, IntHolder configured, BigDecimal offset, boolean interactive, int height,
        int inset, int markerWidth)
    {
        this.measure = measure;
        this.overlap = overlap;
        this.rate = rate;
        this.configured = configured;
        this.offset = offset;
        this.interactive = interactive && row != null;
        this.height = height;
        this.inset = inset;
        this.markerWidth = markerWidth;
        repaint();
    }

    /**
     * Shows the amount from the start of the bar against the scale: the total allocated against
     * the licensed rate.
     */
    final void setRange(IntHolder amount, IntHolder scale)
    {
        this.configured = amount;
        this.rate = scale;
        repaint();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(100, height);
    }

    /** Pixels for one unit of rate; zero when no rate is licensed. */
    private double unit()
    {
        double total = rate == null ? 0.0D : rate.doubleValue();
        return total <= 0.0D ? 0.0D : getWidth() / total;
    }

    private int toX(double value)
    {
        return (int)Math.round(value * unit());
    }

    /** The x of the right end of the row's share. */
    private int endX()
    {
        return toX(offset.doubleValue() + configured.doubleValue());
    }

    /** True when the event lies on the end of the row's share and the row may be edited. */
    final boolean contains(MouseEvent event)
    {
        if (!interactive)
            return false;
        return Math.abs(event.getX() - endX()) <= HANDLE && event.getY() >= 0 && event.getY() < getHeight();
    }

    /**
     * Sets the row's configured capacity from the pointer, between the row's circuits and what is
     * left unallocated.
     */
    static void beginDrag(BarCell cell, MouseEvent event, ValueTable row)
    {
        double unit = cell.unit();
        if (!cell.interactive || unit <= 0.0D)
            return;
        double value = event.getX() / unit - cell.offset.doubleValue();
        double start = cell.startValue == null ? cell.configured.doubleValue() : cell.startValue.doubleValue();
        double max = start + Math.max(0.0D, cell.overlap.doubleValue());
        value = Math.min(value, max);
        value = Math.max(value, cell.measure.doubleValue());
        row.setValue(ConnectionMonitor.fixedColumn, new IntHolder(Math.round(value)));
    }

    /** Shows the resize cursor while the pointer is on the share's end or a drag goes on. */
    static void updateHover(BarCell cell, MouseEvent event)
    {
        if (cell.panel == null)
            return;
        boolean resize = cell.dragging || cell.contains(event);
        cell.panel.setCursor(Cursor.getPredefinedCursor(resize ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    protected void paintComponent(Graphics g)
    {
        int top = inset;
        int barHeight = Math.max(1, getHeight() - 2 * inset);
        int width = getWidth();
        g.setColor(backgroundColor);
        g.fillRect(0, top, width, barHeight);

        double licensed = rate == null ? 0.0D : rate.doubleValue();
        double start = offset.doubleValue();
        double circuits = Math.min(measure.doubleValue(), configured.doubleValue());
        paintPart(g, start, start + circuits, licensed, circuitColor, unlicensedCircuitColor, top, barHeight);
        paintPart(g, start + circuits, start + configured.doubleValue(), licensed, capacityColor,
            unlicensedCapacityColor, top, barHeight);

        if (interactive)
        {
            g.setColor(borderColor);
            g.fillRect(endX() - markerWidth / 2, top, Math.max(1, markerWidth), barHeight);
        }
        if (dirty && hoverX >= 0)
        {
            g.setColor(excessColor);
            g.drawLine(hoverX, top, hoverX, top + barHeight - 1);
        }
        g.setColor(borderColor);
        g.drawRect(0, top, width - 1, barHeight - 1);
    }

    /** Fills from one value to another, in the second colour past the licensed rate. */
    private void paintPart(Graphics g, double from, double to, double licensed, Color inside, Color outside,
        int top, int barHeight)
    {
        if (to <= from)
            return;
        double split = Math.max(from, Math.min(to, licensed));
        g.setColor(inside);
        g.fillRect(toX(from), top, toX(split) - toX(from), barHeight);
        g.setColor(outside);
        g.fillRect(toX(split), top, toX(to) - toX(split), barHeight);
    }
}
