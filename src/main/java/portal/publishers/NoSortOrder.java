package portal.publishers;

import unnamed.RowOrder;

/**
 * The order that keeps the rows as the source table holds them: every pair compares equal.
 */
final class NoSortOrder implements RowOrder {
    public final int compare(RowMap first, RowMap second) {
        return 0;
    }
}
