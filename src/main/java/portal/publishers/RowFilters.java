package portal.publishers;

import unnamed.PortalFilter2;

/**
 * Row filters shared by the table views.
 */
public final class RowFilters {
    /** Accepts a row that holds at least one value; it matches no pair of rows. */
    public static final PortalFilter2 nonEmptyRows = new NonEmptyRows();

    private RowFilters() {
    }

    private static final class NonEmptyRows implements PortalFilter2 {
        public final boolean isEmpty() {
            return false;
        }

        public final boolean accepts(RowMap row) {
            Column[] columns = row.getColumns();
            for (int i = 0; i < columns.length; i++) {
                if (row.get(columns[i]) != null)
                    return true;
            }
            return false;
        }

        public final boolean accepts(RowMap externalRow, RowMap row) {
            return false;
        }
    }
}
