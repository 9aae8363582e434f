package unnamed;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Editor delegate for the combo box cell editor that routes commits through the owner's model
 * source.
 */
final class ComboBoxCellEditorDelegate extends DefaultCellEditor.EditorDelegate {
   private final ComboBoxEditor comboEditor;
   final ComboBoxCellEditor owner;

   private ComboBoxCellEditorDelegate(ComboBoxCellEditor owner, ComboBoxEditor comboEditor, byte marker) {
      owner.super();
      this.owner = owner;
      this.comboEditor = comboEditor;
   }

   public final void setValue(Object value) {
      JComboBox comboBox;
      (comboBox = this.owner.getComboBox()).requestFocus();
      comboBox.setSelectedItem(value);
   }

   /**
    * Falls back first to the owner's stored value, then to the first item; the result is still
    * null if the combo box is empty.
    */
   public final Object getCellEditorValue() {
      JComboBox comboBox;
      Object selected;
      if ((selected = (comboBox = this.owner.getComboBox()).getSelectedItem()) == null) {
         selected = this.owner.value;
      }

      if (selected == null) {
         selected = comboBox.getItemAt(0);
      }

      return selected;
   }

   public final boolean stopCellEditing() {
      // The commit receives a callback on this delegate, which can later finish or cancel editing
      // through stopEditing or cancelEditing.
      return this.owner.modelSource.commit(this.comboEditor, this.comboEditor.getItem(), new DelegateCallback(this));
   }

   protected final void cancelEditing() {
      super.cancelCellEditing();
   }

   /**
    * Calls the inherited stop directly, skipping the commit step in stopCellEditing.
    */
   protected final boolean stopEditing() {
      return super.stopCellEditing();
   }

   ComboBoxCellEditorDelegate(ComboBoxCellEditor owner, ComboBoxEditor comboEditor) {
      this(owner, comboEditor, (byte)0);
   }
}
