package portal.publishers;

import unnamed.Refreshable3;

/**
 * Converts the source's value again whenever the source changes.
 */
final class RefreshAction3 implements Refreshable3 {
  private final ConvertedValue owner;

  RefreshAction3(ConvertedValue owner) {
    this.owner = owner;
  }

  public final void getSources() {
    ConvertedValue.recompute(owner);
  }
}
