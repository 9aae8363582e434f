/*
 * Goes through every pair of distinct list items as index pairs (k, j) with j below k, so three
 * items give (1,0), (2,0), (2,1). next returns null at the end rather than throwing.
 */
package unnamed;

import java.util.Iterator;

final class PairIterator implements Iterator {

	private int k;
	private int j;
	private final IterableList source;

    PairIterator(IterableList list) {
        source = list;
        k = 1;
        j = 0;
    }

    public final boolean hasNext() {
        return k >= source.items.size() ? false : true;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final Object next() {
        if (!hasNext())
            return null;
        Pair pair = new Pair(source.items.get(k), source.items.get(j));
        // After the last j for a given k, moves on to the next k and starts again at 0.
        if (++j >= k) {
            j = 0;
            k++;
        }
        return pair;
    }

}
