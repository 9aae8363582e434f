/*
 * A table column that always reports itself editable and returns one text-field cell editor,
 * created once in the constructor.
 */
package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public final class EditableColumn extends TableColumn
{
	private TableCellEditor editor;

	private boolean editable;

	public EditableColumn()
	{
		TableCellEditor editor = new DefaultCellEditor( new JTextField());
		this.editor = editor;
		this.editable = true;
	}

	public final TableCellEditor getEditor()
	{
		return this.editor;
	}

	public final boolean isEditable()
	{
		return this.editable;
	}
}
