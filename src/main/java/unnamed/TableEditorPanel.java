/*
 * Sortable table column titled for integer or general values. It renders cells with a value cell
 * renderer and edits them with a shared text editor.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

public final class TableEditorPanel extends DataColumn
{
	private final ValueCellRenderer renderer;
	/**
	 * This single editor instance is returned by every createEditor call for this column.
	 */
	private TableCellEditor editor = new TextEditor(100, true);

	public TableEditorPanel(Column aColumn)
	{
		// Defaults to non-integer data.
		this(aColumn, false);
	}

	public TableEditorPanel(Column aColumn, boolean isIntegerData)
	{
		super(isIntegerData ? Messages.integerValueTitle.join(new String[0]) : Messages.valueTitle.join(new String[0]), aColumn, false);
		setStyle(new ViewOptions().withSortable(true));
		renderer = new ValueCellRenderer(false, isIntegerData);
	}

	public TableCellRenderer createRenderer()
	{
		return renderer;
	}

	public TableCellEditor createEditor()
	{
		return editor;
	}
}
