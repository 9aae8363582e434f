package unnamed;

import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;

/**
 * A filter matching rows on their source provider column.
 */
public final class ConnectionFilter implements PortalFilter2 {
    /**
     * Return <code>false</code> for any single row.
     * 
     * @param sourceRow a row (not used)
     * @return always returns <code>false</code>
     */
    public final boolean accepts(final RowMap sourceRow) {
        // A single row alone never matches; matching needs a pair of rows.
        return false;
    }

    /**
     * Return <code>true</code> if the rows match on the 
     * <code>PublishedTable3.SOURCE_PROVIDER</code> column.
     * 
     * @param sourceRow the first row
     * @param matchedRow the row to compare with
     * @return <code>true</code> if the two rows match, else
     * returns <code>false</code>
     */
    public final boolean accepts(final RowMap sourceRow, final RowMap matchedRow) {
        // A null row or a missing source provider in the first row gives false instead of
        // throwing.
        if (sourceRow != null && sourceRow.get(PublishedTable3.SOURCE_PROVIDER) 
                != null && matchedRow != null) {
            return ((DottedValue) sourceRow.get(PublishedTable3.SOURCE_PROVIDER))
                    .equals(matchedRow.get(PublishedTable3.SOURCE_PROVIDER));
        }
        return false;
    }

    /**
     * @return always returns <code>true</code>
     */
    public final boolean isEmpty() {
        // Reports empty regardless of the pair matching done above.
        return true;
    }
}
