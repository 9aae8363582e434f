package unnamed;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class AutoSizeTable extends JTable {
	private javax.swing.table.TableCellRenderer headerRenderer = null;
	private javax.swing.table.DefaultTableCellRenderer defaultRenderer = new javax.swing.table.DefaultTableCellRenderer();

	public AutoSizeTable() {
		this(null, false);
	}

	/**
	 * The argument is ignored; this always keeps the default UI.
	 */
	public AutoSizeTable(boolean bManageOwnListSelection) {
		this(null, true);
	}

	private AutoSizeTable(TableModel aTableModel,
			boolean bManageOwnListSelection) {
		super(aTableModel);

		// set the selection mode to single selection
		this.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		
		// use the custom ui unless the table manages its own list selection
		if (!bManageOwnListSelection)
			setUI(new CustomTableUI());
				
		// add the stop editing listener
		addHierarchyListener(new HiddenEditorStopper(this));
	}
	
	/**
	 * A pending edit whose value differs from the model is committed before resizing; resizing is
	 * skipped while the editing row or column is -1.
	 */
	public void setSize(int width, int height) {
		// if the table is being edited
		if (this.isEditing()) {
			int editingRow = this.getEditingRow();
			int editingCol = this.getEditingColumn();
			// if the editing row or col is -1, return
			if (editingRow == -1 || editingCol == -1)
				return;

			TableCellEditor editor = this.getCellEditor(editingRow,
					editingCol);
			if (!ContextValidator.equalsNullSafe(editor.getCellEditorValue(),
					this.getValueAt(editingRow, editingCol)))
				editor.stopCellEditing();

			super.setSize(width, height);
		} else
			super.setSize(width, height);
	}

	public final void setColumnRenderer(int col,
			javax.swing.table.TableCellRenderer renderer) {
		getColumnModel().getColumn(col).setCellRenderer(renderer);
	}

	public boolean editCellAt(int row, int column, EventObject e) {
		return super.editCellAt(row, column, e);
	}

	public javax.swing.table.TableCellRenderer getCellRenderer(int row,
			int column) {
		return super
				.getCellRenderer(row, column);
	}

	/**
	 * The same as fitColumnWidth with ignoreHeaderSize false; that flag is unused anyway.
	 */
	public final void fitColumn(int col, int minSize, int borderSize,
			boolean useHeaderValue) {
		fitColumnWidth(col, minSize, borderSize, useHeaderValue, false);
	}

	public final void fitColumnWidth(int col, int minSize, int borderSize,
			boolean useHeaderValue, boolean ignoreHeaderSize) {
		int high = 0;
		TableColumn tc = null;
		TableCellRenderer renderer = null;
		tc = getColumnModel().getColumn(col);
		renderer = tc.getCellRenderer();

		// if the renderer is null
		if (renderer == null) {
			// set the renderer to use the default renderer for the column class
			renderer = this.getDefaultRenderer(getModel()
					.getColumnClass(col));
			// if the renderer is still null, use the default renderer as the default
			if (renderer == null)
				renderer = this.defaultRenderer;
		}



		// measure the first cell of the column and store its size in high
		Object value = null;
		// Only row 0 is measured, so wider later cells are clipped by the max width.
		int rows = Math.min(1, getRowCount());
		for (int i = 0; i < rows; i++) {
			try {
				value = getModel().getValueAt(i, col);
			} catch (IndexOutOfBoundsException ioob) {
				value = null;
			}

			Component tableCell = renderer.getTableCellRendererComponent(
					this, value, false, false, i, col);

			if (tableCell != null)
				high = Math.max(high, tableCell.getPreferredSize().width);
		}

		// if the column header is being used to determine column size
		if (useHeaderValue) {
			TableCellRenderer headerRenderer = null;
			if (getTableHeader() != null) {
				headerRenderer = getTableHeader().getDefaultRenderer();
			}
			// make sure the default renderer is not null
			if (headerRenderer != null) {
				Object headerValue = tc.getHeaderValue();
				// factor in the header value plus a margin of 10
				high = Math.max(high, 10
						+ headerRenderer.getTableCellRendererComponent(this,
								headerValue, false, false, 0, 0)
								.getPreferredSize().width);
			}
		}

		// make sure the new high is not smaller than the min size, then add
		// on the border size
		high = Math.max(high, minSize) + borderSize;
		// set the preferred width to high
		tc.setPreferredWidth(high);
		tc.setMaxWidth(high);
	}

	/**
	 * Row 0 sets the height for all rows; the renderer and, where editable, the editor are
	 * measured so editing does not clip.
	 */
	public final void fitRowHeight(int border, boolean rowSelected) {
		int height = 0;
		// if there are zero rows or zero columns, return
		if ((getModel().getColumnCount() <= 0) || (getModel().getRowCount() <= 0))
			return;

		javax.swing.table.TableColumn column = null;
		javax.swing.table.TableCellRenderer renderer = null;
		Component rendererComp = null;
		Component editorComp = null;
		javax.swing.table.TableCellEditor cellEditor = null;
		int rendererHeight = 0;
		int editorHeight = 0;
		for (int i = 0; i < getModel().getColumnCount(); i++) {
			column = getColumnModel().getColumn(i);
			
			// get a component using the renderer for the column
			renderer = column.getCellRenderer();
			if (renderer != null) {
				rendererComp = renderer.getTableCellRendererComponent(this,
						getModel().getValueAt(0, i), false, false, 0, i);
			} else {
				renderer = getDefaultRenderer(getModel().getColumnClass(i));
				
				// With assertions off, a missing default renderer fails on the next line instead.
				assert renderer != null: "no default renderer for column "+i
					+" (rows:"+getModel().getRowCount()+",columns:"
					+getModel().getColumnCount()+")";
				
				rendererComp = renderer.getTableCellRendererComponent(this,
						getModel().getValueAt(0, i), false, false, 0, i);
			}
			// get the preferred height for the component
			rendererHeight = rendererComp.getPreferredSize().height;
			// if rendererHeight is more than the currently largest height, reestablish it
			if (rendererHeight > height)
				height = rendererHeight;

			// check to see if the column is editable
			if (isCellEditable(0, i)) {	
				// get a component using the editor for the column
				cellEditor = column.getCellEditor();
				if (cellEditor != null) {
					editorComp = cellEditor.getTableCellEditorComponent(
							this, getModel().getValueAt(0, i), false, 0, i);
				} else {
					editorComp = getDefaultEditor(
							getModel().getColumnClass(i))
							.getTableCellEditorComponent(this,
									getModel().getValueAt(0, i), false, 0, i);
				}
				// update the editor height
				editorHeight = editorComp.getPreferredSize().height;
				// if editorHeight is more than the currently largest height, reestablish it
				if (editorHeight > height)
					height = editorHeight;
			}
		}
		// add the border height on and set the row height
		setRowHeight(height + border);
	}

	/**
	 * Centers the row in the viewport; does nothing if the table is not a viewport's direct child.
	 */
	public final void scrollToRow(int row) {
		// if the parent is not a JViewport, return
		if (!(this.getParent() instanceof javax.swing.JViewport))
			return;

		// point this pointer to the parent viewport
		JViewport view = (JViewport) this.getParent();

		// get the bounds of the cell
		Rectangle cellRect = this.getCellRect(row, 0, true);

		Rectangle viewRect = view.getViewRect();
		// adjust the origin
		cellRect.setLocation(cellRect.x - viewRect.x, cellRect.y
				- viewRect.y);

		// get the size difference
		int dx = (viewRect.width - cellRect.width) / 2;
		// Example: 300 px view with a 20 px row gives 140 px of padding above and below.
		int dy = (viewRect.height - cellRect.height) / 2;

		// Scroll the area into view
		if (cellRect.x < dx)
			dx = -dx;
		if (cellRect.y < dy)
			dy = -dy;

		cellRect.translate(dx, dy);
		view.scrollRectToVisible(cellRect);
	}
}
