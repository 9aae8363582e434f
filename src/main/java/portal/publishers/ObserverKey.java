package portal.publishers;

import unnamed.Refreshable3;
import unnamed.TransactionManager;

/**
 * Pairs an observed source with the listener that it refreshes; two keys are equal when both parts
 * are, so rebinding to the same inputs is recognised.
 */
public final class ObserverKey {
  private final Observable column;
  private final Refreshable3 listener;

  public ObserverKey(Observable column, Refreshable3 listener) {
    this.column = column;
    // Transactional, so that a refresh during the first attach runs once the listener counts.
    this.listener = listener == null ? null : TransactionManager.asTransactional(listener);
  }

  public final Observable getColumn() {
    return column;
  }

  public final Refreshable3 getListener() {
    return listener;
  }

  public final boolean equals(Object o) {
    if(!(o instanceof ObserverKey))
      return false;
    ObserverKey other = (ObserverKey)o;
    return column == other.column && (listener == null ? other.listener == null : listener.equals(other.listener));
  }

  public final int hashCode() {
    return System.identityHashCode(column) * 31 + (listener == null ? 0 : listener.hashCode());
  }
}
