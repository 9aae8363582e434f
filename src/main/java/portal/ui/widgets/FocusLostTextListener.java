/*
 * On focus loss, writes the picker's current value back into the combo box editor, replacing the
 * editor's text, when the conditions below hold; gaining focus does nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import unnamed.IntHolder;

final class FocusLostTextListener
  implements FocusListener
{
  FocusLostTextListener(RangedNumberPicker picker)
  {
    this.owner = picker;
  }

  public final void focusLost(FocusEvent event)
  {
    // The null checks come first so the later calls cannot hit a missing source; the flag must
    // then be available and FALSE, and the value available. With the flag TRUE the editor text is
    // left alone.
    if ((this.owner.editableFlag != null) && (this.owner.value != null) && (this.owner.editableFlag.isEditable()) && (!((Boolean)this.owner.editableFlag.getValue()).booleanValue()) && (this.owner.value.isEditable()))
    {
      // The value must be an IntHolder here; its toString becomes the editor text.
      this.owner.comboBox.getEditorWidget().setText(((IntHolder)this.owner.value.getValue()).toString());
    }
  }

  public final void focusGained(FocusEvent event)
  {
  }

  private RangedNumberPicker owner;
}
