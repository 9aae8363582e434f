/*
 * Listener that, on refresh, marks the owning ListenerRegistry3 active through its static
 * setActive; it never sets it inactive.
 */
package unnamed;

final class EnableStateListener2
  implements Refreshable2
{

  EnableStateListener2(ListenerRegistry3 listenerregistry3)
  {
    owner = listenerregistry3;
  }

  public final void refresh() {
    ListenerRegistry3.notifyListeners(owner, true);
  }

  private ListenerRegistry3 owner;
}
