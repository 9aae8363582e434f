package unnamed;

import java.util.Comparator;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The key column of an alarm history table: each alarm's event reference, shown as text and
 * sorted by that text. It is read only.
 */
final class KeyComparator extends DataColumn implements Comparator {

	private final TableCellRenderer renderer = new DefaultTableCellRenderer();

	KeyComparator(final AlarmHistoryPanel panel) {
		super("", AlarmPublisher.oidColumn, false);
	}

	public final TableCellRenderer createRenderer() {
		return renderer;
	}

	public final TableCellEditor createEditor() {
		return null;
	}

	public final Comparator getComparator() {
		return this;
	}

	/** Orders keys by their text; a missing key sorts first. */
	public final int compare(final Object first, final Object second) {
		if (first == null || second == null)
			return first == null ? (second == null ? 0 : -1) : 1;
		return first.toString().compareTo(second.toString());
	}

	/** Hidden while its view options say it is not visible. */
	public final boolean isHidden() {
		final ViewOptions style = getFormatter();
		return style != null && !style.isVisible();
	}
}
