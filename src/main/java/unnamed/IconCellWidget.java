/*
 * A table column that draws a severity icon in each cell through a SeverityCellRenderer and offers
 * no editor, so cells are read-only. Its width is taken from the primary icon, and all three icons
 * are loaded once in the static initializer.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class IconCellWidget extends DataColumn
{
	/**
	 * Passes the bracketed cell to the private constructor as the column.
	 */
	public static ColumnDescriptor create(final String s, final portal.publishers.BracketedCell cell) {
		return new IconCellWidget(s, cell);
	}
	
	public final TableCellRenderer createRenderer() {
		// Returns the same renderer instance on every call.
		return this.editor;
	}
	
	public final TableCellEditor createEditor() {
		return null;
	}
	
	public IconCellWidget(final String s, final portal.publishers.Column column, final byte b) {
		super(s, column, false);
		this.editor = new SeverityCellRenderer(this);
		// The column width equals the pixel width of the PRIMARY icon.
		this.withSort(IconCellWidget.widthIcon.getIconWidth(), false);
	}
	
	private IconCellWidget(final String s, final portal.publishers.Column column) {
		super(s, column, false);
		this.editor = new SeverityCellRenderer(this);
		this.withSort(IconCellWidget.widthIcon.getIconWidth(), false);
	}

	static final ImageIcon widthIcon;
	static final ImageIcon secondIcon;
	static final ImageIcon thirdIcon;
	private final SeverityCellRenderer editor;
	
	static {
		widthIcon = wmt.common.gui.utilities.Icons.PRIMARY.getIcon();
		secondIcon = wmt.common.gui.utilities.Icons.SECONDARY.getAlternateIcon();
		thirdIcon = wmt.common.gui.utilities.Icons.TERTIARY.getIcon();
	}
}
