package portal.publishers;

import unnamed.Refreshable3;

/**
 * Recomputes a difference publisher when its source changes.
 */
final class ReloadTrigger implements Refreshable3 {
  private final DifferencePublisher owner;

  ReloadTrigger(DifferencePublisher owner) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.refreshIfActive();
  }
}
