/*
 * Forwards every document edit in a LabeledTextField to its value source as the full current text.
 * Insert, remove and attribute changes are all treated the same way.
 */
package portal.ui.widgets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextFieldChangeListener2
  implements DocumentListener
{
  public final void changedUpdate(DocumentEvent event)
  {
    notifyTextChanged();
  }
  
  public final void insertUpdate(DocumentEvent event)
  {
    notifyTextChanged();
  }
  
  public final void removeUpdate(DocumentEvent event)
  {
    notifyTextChanged();
  }
  
  private void notifyTextChanged()
  {
    // updating is shared with the field. While it is set, document events are dropped, so text
    // changed during a write-back does not start another write.
    if (owner.updating) {
      return;
    }
    if ((owner.valueSource != null) && (owner.valueSource.hasValue())) {
      owner.updating = true;
      try
      {
        owner.valueSource.matches(owner.textField.getText());
      }
      finally
      {
        // Cleared in finally, so an exception from matches does not silence later edits.
        owner.updating = false;
      }
    }
  }
  
  TextFieldChangeListener2(LabeledTextField field)
  {
    this.owner = field;
  }
  
  private LabeledTextField owner;
}
