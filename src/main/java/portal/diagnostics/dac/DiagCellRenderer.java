/*
 * Renders the cells of the PRBS statistics name/value table. Each call builds a fresh
 * highlight-coloured renderer. In highlight mode the value is prefixed with blue HTML and
 * right-aligned; otherwise it is left-aligned.
 */
package portal.diagnostics.dac;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import unnamed.CellRenderer2;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class DiagCellRenderer
  implements TableCellRenderer
{
  private final boolean highlight;
  
  public DiagCellRenderer(DacDiagnosticsPanel panel, boolean highlight)
  {
    this.highlight = highlight;
  }
  
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    if (this.highlight) {
      value = "<html><font color='blue'>" + value;
    }
    DefaultTableCellRenderer renderer = new CellRenderer2(PortalLookAndFeel.getColor("Highlight"), 3);
    
    renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // 4 and 2 are the Swing constants RIGHT and LEFT.
    renderer.setHorizontalAlignment(this.highlight ? 4 : 2);
    return renderer;
  }
}
