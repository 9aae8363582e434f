package portal.publishers;

import unnamed.Refreshable2;
import unnamed.Refreshable3;

/**
 * Adapts a Refreshable3 to Refreshable2: each refresh calls getSources on the listener kept at
 * construction.
 */
final class ListenerForwarder implements Refreshable2 {
  private Refreshable3 listener;

  ListenerForwarder(final ValuePublisher publisher, final Refreshable3 listener, final Refreshable3 l2) {
      this.listener = listener;
  }

  public final void refresh() {
      listener.getSources();
  }
}
