/*
 * On refresh, makes the picker's combo box editable unless its editable flag is available and
 * holds TRUE.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class EditableUpdater
  implements Refreshable3
{
  EditableUpdater(RangedNumberPicker picker)
  {
    this.owner = picker;
  }

  public final void getSources() {
    // The expression reduces to !available || !value: with the flag unavailable the box is
    // editable, available and FALSE editable, available and TRUE read-only.
    this.owner.comboBox.setEditable(!this.owner.editableFlag.isEditable() ? true : (this.owner.editableFlag.isEditable()) && (!((Boolean)this.owner.editableFlag.getValue()).booleanValue()));
  }

  private RangedNumberPicker owner;
}
