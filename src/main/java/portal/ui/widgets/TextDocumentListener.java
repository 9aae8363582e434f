/*
 * Every document change, whether insert, remove or attribute change, parses the document through
 * RangedNumberPicker.parseDocument, writes a non-null result into the picker's value and then
 * updates the picker's foreground.
 */
package portal.ui.widgets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.ByteLimitedDocument3;
import unnamed.IntHolder;

final class TextDocumentListener
  implements DocumentListener
{
  TextDocumentListener(RangedNumberPicker picker, ByteLimitedDocument3 document)
  {
    this.owner = picker;
    this.source = document;
  }

  public final void removeUpdate(DocumentEvent event)
  {
    updateSource();
    this.owner.updateForeground();
  }

  public final void insertUpdate(DocumentEvent event) {
    updateSource();
    this.owner.updateForeground();
  }

  public final void changedUpdate(DocumentEvent event) {
    updateSource();
    this.owner.updateForeground();
  }

  private void updateSource()
  {
    IntHolder parsed;
    // A null parse leaves the value untouched, so text that does not parse never reaches the
    // source.
    if ((parsed = RangedNumberPicker.parseDocument(this.owner, this.source)) != null) {
      // updateDepth is raised around the write and lowered in finally, so it returns to its old
      // count even if matches throws.
      this.owner.updateDepth += 1;
      try {
        this.owner.value.matches(parsed);
      } finally {
        this.owner.updateDepth -= 1;
      }
    }
  }

  private ByteLimitedDocument3 source;
  private RangedNumberPicker owner;
}
