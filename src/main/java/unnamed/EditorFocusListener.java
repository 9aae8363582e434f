/*
 * When the editor gains focus, it hands focus to the text field of the BigDecimalCellEditor's
 * editor through requestFocusInWindow.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusListener extends FocusAdapter {


  EditorFocusListener(BigDecimalCellEditor parent) {
    this.editor = parent;
  }

  public final void focusGained(FocusEvent e) {
    editor.editor.getTextField2().requestFocusInWindow();
  }

  private BigDecimalCellEditor editor;
}
