/*
 * Panel that paints an indicator joining the selected row of a bound table to a rounded box around
 * this panel's own children. paintComponent finds the lowest bottom edge among the children and
 * maps the selected row's top and bottom into this panel's coordinates. It then paints gradient
 * polygons in a 35-pixel left strip, plus a shaded rounded box to its right. bindTable registers
 * selection and scroll handlers that receive this panel. doLayout and refresh trigger a new paint
 * so the drawing follows layout changes.
 */
package portal.ui.widgets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import unnamed.ColorShades;
import unnamed.ValueSet;

public final class SelectionIndicatorPanel extends JPanel
{
    private JTable table;

    public SelectionIndicatorPanel()
    {
        // The 35-pixel left inset leaves room for the connector painted from the table row;
        // paintComponent uses the same 35 as the box's left edge.
        setBorder(BorderFactory.createEmptyBorder(1, 35, 1, 4));
    }

    public final void doLayout()
    {
        super.doLayout();
        // Refreshing after layout means the next paint measures children at their new positions.
        refresh();
    }

    protected final void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int i = 0;
        Component acomponent[] = getComponents();
        for(int l = 0; l < acomponent.length; l++)
        {
            // i ends as the lowest bottom edge among all measured descendants and is then capped
            // at the panel's height.
            i = measureHeight(i, 0, acomponent[l]);
        }

        i = Math.min(getHeight(), i);
        ValueSet valueset;
        // With no bound table, both ends are 0, so the connector collapses onto the top edge.
        if(table == null)
        {
            valueset = new ValueSet(0, 0);
        } else
        {
            // vertical extent of the selected row, clamped to the visible part of the table
            int row = table.getSelectedRow();
            Rectangle cellRect = table.getCellRect(row, 0, true);
            Rectangle visibleRect = table.getVisibleRect();
            int top = visibleRect.y;
            int bottom = visibleRect.y + visibleRect.height;
            // clampPoint keeps each end inside the visible rows. For example, a row edge at y=500
            // with visible range 100 to 400 is drawn at 400.
            Point point = clampPoint(cellRect.y, top, bottom);
            Point point1 = clampPoint(cellRect.y + cellRect.height, top, bottom);
            // Both ends move from table coordinates into this panel's coordinates, so they match
            // the box drawn here.
            Point point2 = SwingUtilities.convertPoint(table, point, this);
            Point point3 = SwingUtilities.convertPoint(table, point1, this);
            valueset = new ValueSet(point2.y, point3.y);
        }
        // j and k take the lower and upper end from the ValueSet of the two converted y values.
        int j = valueset.getMin();
        int k = valueset.getMax();
        Graphics2D graphics2d = (Graphics2D)g;
        graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2d.setStroke(new BasicStroke(0.5F));
        // A new JTable supplies the look-and-feel selection colour, not the bound table's own
        // colour.
        JTable jtable = new JTable();
        Color color = jtable.getSelectionBackground();
        Color color1 = ColorShades.lighten(color, 0.5D);
        // The horizontal gradient spans the 35-pixel connector strip; the vertical one below runs
        // from the row's bottom down to the box's bottom.
        GradientPaint gradientpaint = new GradientPaint(0.0F, k, color, 35F, k, color1);
        GradientPaint gradientpaint1 = new GradientPaint(0.0F, k, color, 0.0F, i, color1);
        graphics2d.setPaint(gradientpaint1);
        // This triangle joins the row's bottom at x=0 to the box's bottom edge.
        g.fillPolygon(new int[] {
            0, getWidth() - 5, 35
        }, new int[] {
            k, i, i
        }, 3);
        g.setColor(Color.black);
        g.drawLine(0, k, getWidth() - 5, i);
        g.setColor(Color.gray);
        // A grey shadow offset 3 pixels right and 2 down goes first, then the box fill and black
        // outline at x=35, with 10-pixel corner arcs.
        g.fillRoundRect(38, 2, (getWidth() - 35) - 4, i + 1, 10, 10);
        g.setColor(color1);
        g.fillRoundRect(35, 0, (getWidth() - 35) - 5, i - 1, 10, 10);
        g.setColor(Color.black);
        g.drawRoundRect(35, 0, (getWidth() - 35) - 5, i - 1, 10, 10);
        graphics2d.setPaint(gradientpaint);
        // Six-point polygon joining the row's top and bottom at x=0 to points 5 pixels inside the
        // box's top and bottom at x=35.
        g.fillPolygon(new int[] {
            0, 35, 35, 35, 35, 0
        }, new int[] {
            j, 5, 5, (i - 5) - 1, (i - 5) - 1, k
        }, 6);
        g.setColor(Color.black);
        // These two lines outline the upper and lower edges of the connector.
        g.drawLine(0, j, 35, 5);
        g.drawLine(0, k, 35, (i - 5) - 1);
    }

    // lowest bottom edge of all non-panel descendants, relative to this panel
    private int measureHeight(int i, int y, Component component)
    {
        // y carries the accumulated offsets and top insets of the enclosing containers. JPanels
        // are descended into but their own edges are not measured. For example, a child at y=10,
        // height 20 and bottom inset 2, inside a panel at y=5 with top inset 3, gives 5+3+10+20+2
        // = 40.
        if(!(component instanceof JPanel))
        {
            i = Math.max(i, y + component.getY() + component.getHeight() + (component instanceof JComponent ? ((JComponent)component).getInsets().bottom : 0));
        }
        if(component instanceof Container)
        {
            Component acomponent[] = ((Container)component).getComponents();
            for(int j = 0; j < acomponent.length; j++)
            {
                Component component1 = acomponent[j];
                i = measureHeight(i, y + component.getY() + (component instanceof JComponent ? ((JComponent)component).getInsets().top : 0), component1);
            }

        }
        return i;
    }

    public final void bindTable(JTable table, JScrollPane jscrollpane)
    {
        this.table = table;
        // Right-to-left orientation puts the scroll pane's vertical scroll bar on its left side.
        jscrollpane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        // The handlers are registered for the two events that move the selected row on screen:
        // selection changes and vertical scrolling.
        table.getSelectionModel().addListSelectionListener(new SelectionHandler(this));
        jscrollpane.getVerticalScrollBar().addAdjustmentListener(new ScrollHandler(this));
    }

    final void refresh()
    {
        // invalidate marks the layout as stale, and repaint schedules a new paintComponent.
        invalidate();
        repaint();
    }

    private static Point clampPoint(int i, int j, int k)
    {
        // The result is a point at x=0 whose y is clamped into [j, k]; this needs j <= k.
        return new Point(0, Math.max(j, Math.min(i, k)));
    }
}
