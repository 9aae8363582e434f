/*
 * Wraps a list so that it can be iterated as an ItemIterable, handing this wrapper to a new
 * PairIterator on each call to iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class IterableList implements ItemIterable {
    final List items;

    IterableList(List list) {
        this.items = list;
    }

    public final Iterator iterator() {
        return new PairIterator(this);
    }
}
