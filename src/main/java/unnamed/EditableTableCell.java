package unnamed;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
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
	private TextEditor editor;
	final ValueCodec valueModel;
	boolean edited = false;
	Font font;
	TextEditor secondaryEditor;
	protected JTable table;
	Refreshable3 pendingUpdate;
	/** The renderer set through setRenderer; null draws with the header renderer. */
	private TableCellRenderer customRenderer;
	
	/**
	 * Fires every 1000 ms once started by scheduleUpdate, to apply the stored pendingUpdate.
	 */
	final Timer pollTimer = new Timer(1000, new PendingUpdateRunner(this)); 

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
		// The editable argument is ignored here: the column is always editable.
		this(id, cd, true, widthFor(cd), new StringConverter(), createModel(alwaysValid));
	}

	private static StringValidator createModel(boolean alwaysValid) {
		return alwaysValid ? (StringValidator) new AlwaysAcceptFilter2() : new NonEmptyValidator();
	}

	public EditableTableCell(final String id, final Column cd, boolean editable, TableCellRenderer cellRenderer, boolean alwaysValid) {
		// The editable argument is ignored; this column is built as not editable, with alignment
		// 2.
		this(id, cd, false, widthFor(cd), new StringConverter(), createModel(alwaysValid), 2, cellRenderer);
	}

	/**
	 * A column drawn with the given renderer and alignment; like the other renderer form it is
	 * built as not editable.
	 */
	public EditableTableCell(final String id, final Column cd, boolean editable, TableCellRenderer cellRenderer, int alignment) {
		this(id, cd, false, widthFor(cd), new StringConverter(), new NonEmptyValidator(), alignment, cellRenderer);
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
		final Column unwrapped = WrappedColumn.unwrap(cd);

		if (unwrapped instanceof ObjectDef) {
			final ObjectDef opd = (ObjectDef) unwrapped;

			if (opd.getType() == 20) {
				return opd.getWidth();
			} else if (opd.getType() == 4) {
				return opd.getWidth();
			}

		}

		return 32;
	}

	public TableCellRenderer createRenderer() {
		return customRenderer != null ? customRenderer : headerRenderer;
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
	static void scheduleUpdate(final EditableTableCell cell, final TableCellRef target, final Object value) {
		cell.pendingUpdate = new PendingValueUpdate(cell, target, value);
		if (!cell.pollTimer.isRunning()) {
			cell.pollTimer.start();
		}
	}


	/**
	 * The width of an editor for the object's values; the same as the column width of such an
	 * object.
	 */
	public static int formatterFor(final ObjectDef def) {
		return widthFor(def);
	}

	/** The width the object's values are limited to. */
	public static int limitsFor(final ObjectDef def) {
		return def.limits();
	}

	/**
	 * A renderer for the column's values: text objects are left-aligned, numbers and every other
	 * kind of object right-aligned.
	 */
	public static TableCellRenderer rendererFor(final Column cd) {
		final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		final Column unwrapped = WrappedColumn.unwrap(cd);
		final boolean text = !(unwrapped instanceof ObjectDef) || ((ObjectDef) unwrapped).getType() == 20 || ((ObjectDef) unwrapped).getType() == 4;
		renderer.setHorizontalAlignment(text ? DefaultTableCellRenderer.LEFT : DefaultTableCellRenderer.RIGHT);
		return renderer;
	}

	public final boolean isHidden() {
		final ViewOptions style = getFormatter();
		return style != null && !style.isVisible();
	}

	/** Marks the column sortable, keeping its width. */
	public final EditableTableCell sortable() {
		withSort(getColumnWidth(), true);
		return this;
	}

	/*
	 * The forms below all set the column's width and whether it sorts, as withSort does.
	 */

	public final ColumnDescriptor setColumnWidth(final int width, final boolean sortable) {
		return withSort(width, sortable);
	}

	public final ColumnDescriptor configure(final int width, final boolean sortable) {
		return withSort(width, sortable);
	}

	public final ColumnDescriptor setEditable(final int width, final boolean sortable) {
		return withSort(width, sortable);
	}

	public final ColumnDescriptor setFlag(final int width, final boolean sortable) {
		return withSort(width, sortable);
	}

	public final ColumnDescriptor withEditing(final int width, final boolean sortable) {
		return withSort(width, sortable);
	}

	public final ColumnDescriptor withOptions(final int width, final boolean sortable) {
		return withSort(width, sortable);
	}

	/**
	 * Validates the text typed into the cell with the validator as well, marking the field while
	 * the text fails it.
	 */
	public final EditableTableCell withValidator(final StringValidator validator) {
		new ValidatedField((FilteredTextField) this.editor.getComponent(), validator);
		return this;
	}

	/** Edits the cells with the given editor instead; a single click still starts editing. */
	public final EditableTableCell setCellEditor(final TextEditor cellEditor) {
		this.editor = cellEditor;
		cellEditor.setClickCountToStart(1);
		return this;
	}

	/** Draws the cells with the given renderer. */
	public final EditableTableCell setRenderer(final TableCellRenderer renderer) {
		this.customRenderer = renderer;
		return this;
	}

	/** Applies the pending update once the poll timer fires, then stops the timer. */
	static final class PendingUpdateRunner implements ActionListener {
		private final EditableTableCell cell;

		PendingUpdateRunner(final EditableTableCell cell) {
			this.cell = cell;
		}

		public final void actionPerformed(final ActionEvent event) {
			final Refreshable3 update = cell.pendingUpdate;
			cell.pendingUpdate = null;
			cell.pollTimer.stop();
			if (update != null) {
				update.getSources();
			}
		}
	}

}
