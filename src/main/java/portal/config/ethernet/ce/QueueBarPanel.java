/*
 * Draws a queue distribution as a pie chart, with one sector per list entry sized against the sum
 * of all entries. Colors come from a fixed palette indexed by queue number and lightened. Labels
 * read Q plus the queue number when requested.
 */
package portal.config.ethernet.ce;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import unnamed.ColorShades;
import unnamed.PieChart;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class QueueBarPanel extends JPanel
{
  private static Color[] palette = { Color.BLACK, PortalLookAndFeel.g,
      Color.RED, PortalLookAndFeel.e, Color.YELLOW, Color.GREEN, Color.BLUE,
      PortalLookAndFeel.f };
  private final PieChart chart;

  public QueueBarPanel(int firstQueue, List distribution, boolean showLabels)
  {
    super(new BorderLayout());
    // Entries must be Integers; their total becomes the chart's full scale.
    int total = 0;
    for (Iterator it = distribution.iterator(); it.hasNext();)
    {
      Integer i = (Integer) it.next();
      total = total + i.intValue();
    }
    chart = new PieChart(total);
    chart.setOutlineColor(Color.BLACK);
    chart.setStroke(new BasicStroke(0.5f));
    chart.setFont(PortalLookAndFeel.f());
    chart.getComponent().setOpaque(false);
    // The diameter grows by one per two queues; for example, firstQueue 0 with 8 entries gives 12
    // + 8/2 = 16.
    chart.setDiameter(12 + (firstQueue + distribution.size()) / 2);
    add(chart.getComponent());
    setOpaque(true);

    int offset = 0;
    for (Iterator it = distribution.iterator(); it.hasNext();offset++)
    {
      Integer integer = (Integer) it.next();
      // Queue numbers past the palette wrap around; for example, queue 9 uses palette[1].
      Color c = ColorShades.lighten(palette[(firstQueue + offset)
          % palette.length], 0.75);
      chart.addSector(-offset, c, integer.intValue(), showLabels ? "Q"
          + (firstQueue + offset) : null);
    }
  }

  public int paintChart(Graphics graphics, Rectangle rectangle, int endY)
  {
    chart.paint(graphics, rectangle);
    // Returns the y below the chart: endY plus the diameter.
    return endY + chart.getDiameter();
  }

  public void setBackground(Color background)
  {
    super.setBackground(background);
    // The children, including the chart's component, get the same background.
    Component[] cc = getComponents();
    for (int i = 0; i < cc.length; i++)
    {
      Component c = cc[i];
      c.setBackground(background);
    }
  }
}
