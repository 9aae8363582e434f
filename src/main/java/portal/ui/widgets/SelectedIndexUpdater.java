/*
 * When the model is available, its Integer value becomes the text area's maximum length; otherwise
 * the previous limit stays.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class SelectedIndexUpdater
  implements Refreshable3
{
  SelectedIndexUpdater(LabeledTextField field)
  {
    this.owner = field;
  }

  public final void getSources() {
    if (this.owner.model.isEditable())
      this.owner.textField.setMaxLength(((Integer)this.owner.model.getValue()).intValue());
  }

  private LabeledTextField owner;
}
