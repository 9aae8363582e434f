/*
 * List cell renderer that shows `TimeZone` entries by their ID and passes every other value
 * unchanged to the default renderer; the chooser argument is not kept.
 */
package unnamed;

import java.awt.Component;
import java.util.TimeZone;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class TimeZoneCellRenderer extends DefaultListCellRenderer {

  TimeZoneCellRenderer(final TimeZoneChooser panel) {
    super();
  }

  public final Component getListCellRendererComponent(final JList list, final Object value,
			 							       final int index, final boolean isSelected, final boolean cellHasFocus) {
    Object data = value instanceof TimeZone ? ((TimeZone) value).getID() : value;
    return super.getListCellRendererComponent(list, data, index, isSelected, cellHasFocus);
  }
}
