package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JSpinner;

final class SpinnerEditorDelegate extends DefaultCellEditor.EditorDelegate {

   private Object value;
   private SpinnerCellEditor owner;

   SpinnerEditorDelegate(SpinnerCellEditor editor, DataTable context) {
      owner = editor;
      editor.super();
   }

   public final void setValue(final Object value) {
      owner.editState.reset();
      this.value = value;
      if (value instanceof ConnectionSize) {
         ((JSpinner) owner.editorComponent).setValue(value);
         return;
      }
      ((JSpinner) owner.editorComponent).setValue(value);
   }

   public final Object getCellEditorValue() {
      final Object value = ((JSpinner) owner.editorComponent).getValue();
      return (value instanceof PortCountRange && !((PortCountRange) value).isWithinRange()) ?
            this.value : value;
   }
      
   public final boolean stopCellEditing() {
      if (!owner.editState.isValid())
         super.cancelCellEditing();
      return super.stopCellEditing();
   }

}
