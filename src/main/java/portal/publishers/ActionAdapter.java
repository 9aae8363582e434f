package portal.publishers;

import unnamed.Refreshable3;

/**
 * Passes a change of any child of a listener group on to the group's listeners.
 */
final class ActionAdapter implements Refreshable3 {
  private final ListenerGroup owner;

  ActionAdapter(ListenerGroup owner) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.notifyListeners();
  }
}
