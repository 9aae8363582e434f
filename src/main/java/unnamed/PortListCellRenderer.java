/*
 * Shows Pair list entries as _y, then "x", then _x; for example, a pair with _x 4 and _y 2 reads
 * "2x4". Any other value keeps the default rendering.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class PortListCellRenderer extends DefaultListCellRenderer
{
  private PortListCellRenderer(byte b0)
  {
  }

  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    if(value instanceof Pair)
      value = (new StringBuffer()).append(((Pair)value)._y).append("x").append(((Pair)value)._x).toString();

    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
  }

  PortListCellRenderer()
  {
    this((byte) 0);
  }
}
