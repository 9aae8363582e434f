/*
 * Walks a table row by row, yielding a new IndexedRow for each index from 0 while the index is
 * below the row count. The row count is read again on every hasNext, and removal is unsupported.
 */
package portal.publishers;

import java.util.Iterator;

final class RowIterator implements Iterator {
    private int index;

    private IterableAdapter table;

    RowIterator(IterableAdapter adapter) {
        table = adapter;
        index = 0;
    }

    public final boolean hasNext() {
        boolean ret;
        if (index < table.source.getRowCount()) ret = true; else ret = false;
        return ret;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final Object next() {
        return new IndexedRow(table.source, (index++));
    }
}
