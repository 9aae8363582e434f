package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * This definition uses a fixed renderer and no editor component.
 */
public final class BooleanColumn extends DataColumn {
    private BooleanCellRenderer renderer = new BooleanCellRenderer();

    /**
     * The flags are ignored.
     */
    public BooleanColumn(String label, portal.publishers.Column definition, byte flags) {
        this(label, definition);
    }

    private BooleanColumn(String label, portal.publishers.Column definition) {
        // The third argument is passed as false.
        super(label, definition, false);
    }

    /**
     * Returns null because this column has no editor component.
     */
    public final TableCellEditor createEditor() {
        return null;
    }

    /**
     * Every call returns the same renderer instance.
     */
    public final TableCellRenderer createRenderer() {
        return renderer;
    }

    /**
     * Marks the column sortable, keeping its width.
     */
    public final BooleanColumn sortable() {
        withSort(getColumnWidth(), true);
        return this;
    }

    /** Hidden while the column's view options say it is not visible. */
    public final boolean isHidden() {
        ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }
}
