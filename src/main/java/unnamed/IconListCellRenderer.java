/*
 * Renders list cells with the standard Swing renderer and adds the icon of DiagnosticType values.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import portal.diagnostics.dac.DiagnosticType;

/**
 * A list cell renderer that shows the icon of diagnostic type values.
 */
public final class IconListCellRenderer implements ListCellRenderer {

  /**
   * One renderer component is reused for every cell, so each call must fully reset its state.
   */
  private DefaultListCellRenderer delegate = new DefaultListCellRenderer();

  public IconListCellRenderer() {}

  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    // The standard renderer resets text, icon and colours first, so a cell whose value is not a
    // DiagnosticType never keeps the previous cell's icon.
    delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

    if (value instanceof DiagnosticType) {
      delegate.setIcon(((DiagnosticType) value).getIcon());
    }

    return delegate;
  }

}
