package portal.publishers;

/**
 * Makes chooser tables that show the given table while the chooser is true, and an empty table
 * with the same columns otherwise.
 */
public final class ChooserFactory {
    private ChooserFactory() {
    }

    public static ChooserTable create(ValueSource2 chooser, Table table) {
        return new ChooserTable(chooser, table, SimpleTable2.ofColumns(table.getColumns()));
    }
}
