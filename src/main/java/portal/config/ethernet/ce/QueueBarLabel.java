package portal.config.ethernet.ce;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

/**
 * A list entry for a queue schedule: the schedule's name, followed by one small pie per band
 * group. Each pie starts at the queues still left after its group, as the schedule renderer counts
 * them.
 */
final class QueueBarLabel extends JLabel {
  private static final int GAP = 4;
  private final List charts = new ArrayList();

  QueueBarLabel(String name, int totalQueues, List bandGroups) {
    super(name);
    setOpaque(true);
    int queueCount = 0;
    for (Iterator it = bandGroups.iterator(); it.hasNext();) {
      List group = (List)it.next();
      queueCount += group.size();
      this.charts.add(new QueueBarPanel(totalQueues - queueCount, group, false));
    }
  }

  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    int height = Math.max(size.height, 14);
    size.width += GAP + this.charts.size() * (height + 1);
    size.height = height;
    return size;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    FontMetrics metrics = graphics.getFontMetrics(getFont());
    int height = getHeight();
    // The pies follow the text; each one takes the label's height and the next starts where the
    // previous one ends.
    int x = getInsets().left + metrics.stringWidth(getText()) + GAP;
    for (Iterator it = this.charts.iterator(); it.hasNext();) {
      QueueBarPanel chart = (QueueBarPanel)it.next();
      x = chart.paintChart(graphics, new Rectangle(x, 0, height, height), x) + 1;
    }
  }
}
