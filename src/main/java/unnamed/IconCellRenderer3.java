/*
 * Renders a table cell holding a DisplayItem as a centred icon with that item's tooltip and no
 * text.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.DisplayItem;

final class IconCellRenderer3 extends DefaultTableCellRenderer
{

  public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int column)
  {
      DisplayItem item = (DisplayItem)obj;
      // Passes an empty string instead of obj, so the label shows no text while selection and
      // focus colours still come from the superclass.
      JLabel jlabel = (JLabel)super.getTableCellRendererComponent(jtable, "", isSelected, hasFocus, row, column);
      jlabel.setHorizontalAlignment(SwingConstants.CENTER);
      if(item != null)
      {
          jlabel.setIcon(item.getIcon());
          jlabel.setToolTipText(item.getToolTip());
      }
      else
      {
          jlabel.setIcon(null);
          jlabel.setToolTipText(null);
      }
      return jlabel;
  }

    private IconCellRenderer3()
    {
    }

    IconCellRenderer3(TableCellColumn owner)
    {
        this();
    }
}
