package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Cell editor that swaps the default text field for a spinner, so numeric cells are edited with
 * step buttons and an optional decimal part.
 */
final class SpinnerCellEditor extends DefaultCellEditor {
    private final ValueSpinnerModel model = new ValueSpinnerModel();
    private final JSpinner spinner = new JSpinner(model);
    SpinnerUnitEditor editor;

    private SpinnerCellEditor(DataTable table, boolean fDecimal, byte b) {
		// The text field only satisfies the superclass constructor; editorComponent is replaced by
		// the spinner below.
		super(new JTextField());

		editor = new SpinnerUnitEditor(spinner, true, fDecimal);
		spinner.setEditor(editor);
		spinner.setBackground(Color.white);
		editorComponent = spinner;
		// A single click starts editing instead of the default double click.
		clickCountToStart = 1;
		delegate = new SpinnerEditorDelegate(this, table);
		// Pressing Enter in the spinner's text field is routed to the delegate, which commits or
		// stops editing.
		editor.getTextField().addActionListener(delegate);
    }


	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int i, int j) {
		JComponent component = (JComponent) super.getTableCellEditorComponent(table, value, isSelected, i, j);
        // The editor is handed the table on each activation because one editor instance serves
        // every cell.
        editor.setTable(table);
		return component;
	}
	
	public final boolean isCellEditable(EventObject obj) {
		return super.isCellEditable(obj);
	}

    SpinnerCellEditor(DataTable table, boolean fDecimal) {
        this(table, fDecimal, (byte) 0);
    }

    /**
     * Whether the number typed into the spinner's field since the cell's value was loaded can be
     * applied; a value loaded into the field counts as valid.
     */
    final EditState editState = new EditState();

    /**
     * Follows the edits typed into the spinner's field; text written by the editor itself while
     * it updates is not an edit.
     */
    final class EditState implements DocumentListener {
        private boolean edited;
        private boolean listening;

        /** Called as a value is loaded into the cell: nothing is typed yet. */
        void reset() {
            if (!listening) {
                editor.getTextField().getDocument().addDocumentListener(this);
                listening = true;
            }
            edited = false;
        }

        boolean isValid() {
            return !edited || editor.commitText();
        }

        public final void insertUpdate(DocumentEvent e) {
            typed();
        }

        public final void removeUpdate(DocumentEvent e) {
            typed();
        }

        public final void changedUpdate(DocumentEvent e) {
            typed();
        }

        private void typed() {
            if (!editor.updating) {
                edited = true;
            }
        }
    }

    /**
     * Moves values between the cell and the spinner; an edit whose typed number cannot be applied
     * is cancelled.
     */
    static final class SpinnerEditorDelegate extends DefaultCellEditor.EditorDelegate {

       private Object value;
       private SpinnerCellEditor owner;

       SpinnerEditorDelegate(SpinnerCellEditor editor, DataTable context) {
          editor.super();
          owner = editor;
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
          if (!owner.editState.isValid()) {
             super.cancelCellEditing();
             return true;
          }
          return super.stopCellEditing();
       }

    }
}
