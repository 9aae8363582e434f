/*
 * Swing action that ends the current edit by calling stopCellEditing on the BigDecimalCellEditor
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class StopEditingAction extends AbstractAction {

  StopEditingAction(BigDecimalCellEditor parent) {
    this.editor = parent;
  }

  public final void actionPerformed(ActionEvent e) {
    editor.stopCellEditing();
  }

  private BigDecimalCellEditor editor;
}
