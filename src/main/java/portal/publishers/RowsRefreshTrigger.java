package portal.publishers;

import unnamed.Refreshable3;

/**
 * Passes a change of the wrapped table on to the listeners of the override table.
 */
final class RowsRefreshTrigger implements Refreshable3 {
  private final OverrideTable owner;

  RowsRefreshTrigger(OverrideTable owner, Table delegate) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.bridge.notifyListeners();
  }
}
