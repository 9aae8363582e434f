/*
 * Renders list entries that pair a String with an IntegerMapping as HTML: the escaped string, then
 * the mapping's display text in a smaller font. Other values are rendered as passed.
 */
package portal.config.ethernet.ce;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;

import unnamed.Pair;
import unnamed.StringUtils2;

final class ScheduleCellRenderer extends DefaultListCellRenderer
{

  ScheduleCellRenderer(PortConfigPanel3 panel)
  {
  }

  public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean cellHasFocus)
  {
    if (value instanceof Pair && ((Pair) value)._y instanceof IntegerMapping)
    {
      Pair pair = (Pair) value;
      StringBuffer buff = new StringBuffer();
      buff.append("<html>");
      // The string is escaped because the cell is rendered as HTML; the mapping text is appended
      // as is.
      buff.append(
          StringUtils2.escapeHtml((String) pair._x));
      buff.append(" <font size='2'>");
      buff.append(((IntegerMapping) pair._y).toDisplayString());
      buff.append("</font></html>");
      value = buff.toString();
    }
    Component renderer = super.getListCellRendererComponent(
        list, value, index, isSelected, cellHasFocus);
    // The alignment is set after the super call on this component, so every cell, HTML or not, is
    // top-aligned.
    setVerticalAlignment(SwingConstants.TOP);
    return renderer;
  }
}
