package portal.publishers;

import unnamed.SortOrder;

/**
 * The order that keeps the rows as the source table holds them: every pair compares equal.
 */
final class NoSortOrder implements SortOrder {
    public final int compare(RowMap first, RowMap second) {
        return 0;
    }

    public final boolean isAscending() {
        return true;
    }

    /** The source order has no direction to turn: it stays itself. */
    public final SortOrder setAscending(boolean flag) {
        return this;
    }
}
