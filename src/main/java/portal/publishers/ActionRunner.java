/*
 * Refreshes its owning LazyPublisher whenever getSources is called, and offers createBinding,
 * which wraps a table and a source in a DelegatingPublishedTable.
 */
package portal.publishers;

import unnamed.PublisherSource;
import unnamed.Refreshable3;

public class ActionRunner implements Refreshable3 {
  public static TableView createBinding(Table table, PublisherSource source) {
    return new DelegatingPublishedTable(table, source);
  }

  public final void getSources() {
    owner.refresh();
  }

  ActionRunner(LazyPublisher owner2) {
    owner = owner2;
  }

  public ActionRunner() {}

  private LazyPublisher owner;
}
