package unnamed;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.WrappedColumn;
import syviza.definition.ColumnDefinitions;
import syviza.definition.ObjectDef;

/**
 * A table column whose cells edit through a TextEditor; the header renderer and a secondary,
 * always-accepting editor are built alongside the main editor.
 */
public class EditableTableCell extends DataColumn {
	private final CellRenderer headerRenderer;
	final TableCellRenderer cellRenderer;
	private final TextEditor editor;
	final ValueCodec valueModel;
	boolean edited = false;
	Font font;
	TextEditor secondaryEditor;
	protected JTable table;
	Refreshable3 pendingUpdate;
	
	/**
	 * Fires every 1000 ms once started by scheduleUpdate, to apply the stored pendingUpdate.
	 */
	final Timer pollTimer = new Timer(1000, new PendingUpdateListener(this)); 

	public EditableTableCell(final String id, final Column cd) {
		this(id, cd, cd.isEditable());
	}

	public EditableTableCell(final String id, final Column cd, StringValidator validator) {
		this(id, cd, cd.isEditable(), validator);
	}
	
	public EditableTableCell(final String id, final Column cd, final boolean editable) {
		this(id, cd, editable, widthFor(cd));
	}
	
	public EditableTableCell(final String id, final Column cd, final boolean editable, final boolean alwaysValid) {
		// The editable and alwaysValid arguments are ignored here: the column is always editable
		// and always gets an accepting validator.
		this(id, cd, true, widthFor(cd), new StringConverter(), createModel(true));
	}

	private static StringValidator createModel(boolean alwaysValid) {
		return alwaysValid ? (StringValidator) new AlwaysAcceptFilter2() : new NonEmptyValidator();
	}

	public EditableTableCell(final String id, final Column cd, boolean editable, TableCellRenderer cellRenderer, boolean alwaysValid) {
		// The editable argument is ignored; this column is built as not editable, with alignment
		// 2.
		this(id, cd, false, widthFor(cd), new StringConverter(), createModel(alwaysValid), 2, cellRenderer);
	}

	public EditableTableCell(final String id, final Column cd, final boolean editable, StringValidator value) {
		this(id, cd, editable, widthFor(cd), value);
	}

	public EditableTableCell(final String id, final Column cd, final boolean editable, final int cellWidth) {
		this(id, cd, editable, cellWidth, new StringConverter(), new NonEmptyValidator());
	}

	public EditableTableCell(final String id, final Column cd, final boolean editable, final int cellWidth, int alignment) {
		// Builds a non-editable column whatever the editable argument says.
		this(id, cd, false, cellWidth, new StringConverter(), new NonEmptyValidator(), alignment, null);
	}

	private EditableTableCell(final String id, final Column cd, final boolean editable, final int cellWidth, StringValidator validator) {
		this(id, cd, editable, cellWidth, new StringConverter(), validator);
	}

	public EditableTableCell(final String id, final Column cd, final boolean editable, final int cellWidth, final ValueCodec stringConverter, StringValidator validator) {
		this(id, cd, editable, cellWidth, stringConverter, validator, 2, null);
	}

	public EditableTableCell(final String id, final Column cd, final boolean editable, final int cellWidth, final ValueCodec stringConverter, StringValidator validator, Character[] exceptionCharacters) {
		// Always editable, whatever the editable argument says.
		this(id, cd, true, cellWidth, stringConverter, validator, 2, null, exceptionCharacters);
	}

	public EditableTableCell(final String id, final Column cd, final boolean editable, final int cellWidth, final ValueCodec stringConverter, StringValidator validator, int alignment, TableCellRenderer cellRenderer, Character... exceptionCharacters) {
		super(id, cd, editable);
		this.valueModel = stringConverter;
		this.cellRenderer = cellRenderer;
		headerRenderer = new CellRenderer(this, ColumnDefinitions.lookup(cd), alignment);
		// The secondary editor accepts any text and reports edits to SecondaryEditorListener.
		editor = new TextEditor(cellWidth, stringConverter, validator, exceptionCharacters);
		secondaryEditor = new TextEditor(cellWidth, new StringConverter(), new AlwaysAcceptFilter2(), exceptionCharacters);
		secondaryEditor.setEditListener(new SecondaryEditorListener(this));
		// A single click starts editing.
		editor.setClickCountToStart(1);
	}

	/**
	 * Only ObjectDef types 20 and 4 carry their own width; every other column gets 32.
	 */
	public static int widthFor(final Column cd) {
		final Column cd2 = WrappedColumn.unwrap(cd);

		if (cd2 instanceof ObjectDef) {
			final ObjectDef opd = (ObjectDef) cd2;

			if (opd.getType() == 20) {
				return opd.getWidth();
			} else if (opd.getType() == 4) {
				return opd.getWidth();
			}

		}

		return 32;
	}

	public TableCellRenderer createRenderer() {
		return headerRenderer;
	}

	public final TableCellEditor createEditor() {
		return editor;
	}

	public final void applyFont(final Font font) {
		// Marks that a font was applied explicitly; only the main editor receives it.
		edited = true;
		this.font = font;
		this.editor.setEditorFont(font);
	}

	public final EditableTableCell setToolTip(String text) {
		this.headerRenderer.setToolTipText(text);
		this.editor.setToolTip(text);
		return this;
	}

	// Stores the update to apply and lets the poll timer run it.
	static void scheduleUpdate(final EditableTableCell cell, final EditTarget target, final Object value) {
		cell.pendingUpdate = new PendingValueUpdate(cell, target, value);
		if (!cell.pollTimer.isRunning()) {
			cell.pollTimer.start();
		}
	}

}
