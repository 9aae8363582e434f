/*
 * Draws a list entry for a QueueSchedule as a name plus bars for its band groups, and renders any
 * other entry as "...". The component id from the preferences store decides the queue total: four
 * for a limited component, otherwise eight. When it is limited, trimToLimit cuts the reversed band
 * groups down to four queues. If the store has no component id, even a schedule falls back to the
 * "..." text.
 */
package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import unnamed.ComponentId;
import unnamed.FormLayout;
import unnamed.PanelFactory;
import unnamed.PreferencesStore;

import wmt.common.gui.utilities.GridConstraints;

@SuppressWarnings("unchecked")
public final class ItemCellRenderer2 implements ListCellRenderer {
  private final DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();
  private final PreferencesStore context;

  public ItemCellRenderer2(final PreferencesStore preferencesStore) {
    context = preferencesStore;
  }

  @Override
  public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
    // The default renderer supplies the selection colours and border that the custom parts copy.
    final JComponent component = (JComponent) defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (value instanceof QueueSchedule) {
      final QueueSchedule queueSchedule = (QueueSchedule) value;
      final List bandGroups = queueSchedule.getBandGroups();
      final JPanel queueBarPanel = new JPanel(new FormLayout());
      if (context.getComponentSource().hasValue()) {
        final boolean limited = ((ComponentId)context.getComponentSource().getValue()).isLimited();
        final String namestr = context.getDisplayName((ComponentId)context.getComponentSource().getValue(), queueSchedule, QueueSchedule.getPresets(), QueueSchedule.DISPLAY_NAME);
        final JPanel leftpanel = new JPanel(new BorderLayout());
        final JLabel label = new JLabel(namestr);
        leftpanel.add((Component)PanelFactory.createValueLabel(label), BorderLayout.WEST);
        leftpanel.add((Component)queueBarPanel, BorderLayout.EAST);
        copyColors(component, label);
        copyColors(component, queueBarPanel);
        leftpanel.setBorder(component.getBorder());
        leftpanel.setForeground((component).getForeground());
        leftpanel.setBackground(component.getBackground());
        int queueCount = 0;
        // This reverses the schedule's own list in place before trimming, so the groups are drawn
        // and trimmed in reverse order.
        Collections.reverse((List<?>)bandGroups);
        if (limited) {
          trimToLimit(bandGroups);
        }
        final int totalQueues = limited ? 4 : 8;
        // queueCount is cumulative, so each bar is given the number of queues still left after its
        // group. With eight queues and group sizes 2, 3 and 3, the bars receive 6, 3 and 0.
        for (final List next : (List<List>) bandGroups) {
          queueCount += next.size();
          final QueueBarPanel qbp = new QueueBarPanel(totalQueues - queueCount, next, false);
          qbp.setBackground(component.getBackground());
          queueBarPanel.add(qbp, new GridConstraints(queueCount, 0, (byte)0).fill().insets(0, 1, 1, 0).build());
        }
        // The returned label draws from the name, the total and the trimmed groups.
        final QueueBarLabel queueBarLabel = new QueueBarLabel(namestr, totalQueues, bandGroups);
        queueBarLabel.setForeground(component.getForeground());
        queueBarLabel.setBackground(component.getBackground());
        return (Component)queueBarLabel;
      }


    }
    // Reached for non-schedule values and when no component id is set.
    return defaultRenderer.getListCellRendererComponent(list, "...", index, isSelected, cellHasFocus);
  }

  // Keeps at most four queues across all groups and drops groups left empty.
  private static void trimToLimit(final List list) {
    int count = 0;
    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
      final List group;
      for (Iterator iterator2 = (group = (List)iterator.next()).iterator(); iterator2.hasNext(); ) {
        iterator2.next();
        // The count also rises for removed entries, so everything from the fifth queue onward is
        // removed. For group sizes 3 and 2, the second group keeps one entry.
        if (count >= 4) {
          iterator2.remove();
        }
        ++count;
      }
      if (group.isEmpty()) {
        iterator.remove();
      }
    }
  }

  private static void copyColors(final JComponent source, final JComponent target) {
    target.setBackground(source.getBackground());
    target.setForeground(source.getForeground());
  }

  /**
   * Ties the popup's table model to the same component source that decides the limited layout
   * here.
   */
  public final void refresh(final CeEditPopup popup) {
    popup.getTableModel().bind(context.getComponentSource());
  }

  // Baseline y that vertically centres a line of text within the given bounds.
  static int getTextBaseline(final Graphics graphics, final Rectangle rectangle) {
    final FontMetrics fontMetrics = graphics.getFontMetrics();
    final int height = fontMetrics.getHeight();
    // Integer division applies. For a box at y 10 with height 20 and a font of height 14 and
    // descent 3, the result is 10 + 10 + 7 - 3 = 24.
    return rectangle.y + rectangle.height / 2 + height / 2 - fontMetrics.getDescent();
  }
}
