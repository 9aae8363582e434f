package portal.publishers;

import java.util.Iterator;

/**
 * Walks the rows of a table, each as an indexed row view. Public, as PublisherGroup.iteratorOf
 * calls its iterator reflectively.
 */
public final class IterableAdapter implements Iterable {
  final Table source;

  IterableAdapter(Table source) {
    this.source = source;
  }

  public final Iterator iterator() {
    return new RowIterator(this);
  }
}
