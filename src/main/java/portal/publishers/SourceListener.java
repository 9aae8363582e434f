package portal.publishers;

import unnamed.Refreshable3;

/**
 * Recomputes a composite data source when either of its sources changes.
 */
final class SourceListener implements Refreshable3 {
  private final CompositeDataSource owner;

  SourceListener(CompositeDataSource owner) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.update();
  }
}
