/*
 * Renders table cells holding a DeviceInfo by its name. Maintenance ports show a fixed label
 * instead.
 */
package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.app.TerminalInfo;
import wmt.common.app.PortUtils;

final class PortCellRenderer extends DefaultTableCellRenderer {
   PortCellRenderer() {
   }

   public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      TerminalInfo device = (TerminalInfo)value;
      // The cell value must be a non-null DeviceInfo; any other value fails on the cast or the
      // getName call.
      return super.getTableCellRendererComponent(table, PortUtils.isMaintenancePort(device.getName())?"(Maintenance Port)":device.getName().toString(), isSelected, hasFocus, row, column);
   }
}
