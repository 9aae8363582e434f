package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

/**
 * A read-only column that shows each cell's information as an icon with a tooltip. The mode byte
 * is taken as DataColumn takes it, and has no effect.
 */
public final class InfoColumn extends DataColumn {

	private final InfoCellRenderer renderer = new InfoCellRenderer();

	public InfoColumn(final String name, final Column column, final byte mode) {
		super(name, column, false);
	}

	public final TableCellRenderer createRenderer() {
		return renderer;
	}

	/** The column is not edited. */
	public final TableCellEditor createEditor() {
		return null;
	}

	/** Hidden while its view options say it is not visible. */
	public final boolean isHidden() {
		final ViewOptions style = getFormatter();
		return style != null && !style.isVisible();
	}
}
