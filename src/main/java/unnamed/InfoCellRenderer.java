/*
 * Renders a DisplayItem cell as a label showing the item's icon and tooltip. When the first
 * boolean flag, which JTable passes as isSelected, is set, the label paints the table's selection
 * background. Any other value, or an exception while the label is built, yields null.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

import wmt.common.framework.DisplayItem;

public final
class InfoCellRenderer 
  extends CellRenderer2 
{

  public final Component getTableCellRendererComponent( 
    JTable table, Object item, 
    boolean isSelected, boolean hasFocus, int i, int j ) {
    if(item instanceof DisplayItem ) 
    {
      try 
      {
         DisplayItem eventItem = ( DisplayItem )item;
         JLabel jlabel = new JLabel( eventItem.getIcon() );
         if ( isSelected )
           {
            // A JLabel is not opaque by default, and without opaque it would not paint the
            // background color.
            jlabel.setOpaque(true);
            jlabel.setBackground(table.getSelectionBackground());        
           }
         jlabel.setToolTipText(eventItem.getTooltip());
         return jlabel;
     } catch (Exception exception) {
       return null;
      }
     } else return null;
    
  }
  
}
