package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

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
		boolean flag = super.isCellEditable(obj);
		return flag;
	}

    SpinnerCellEditor(DataTable table, boolean fDecimal) {
        this(table, fDecimal, (byte) 0);
    }
}
