/*
 * Listener that requests a garbage collection through System.gc on every notification.
 */
package unnamed;

final class GarbageCollectAction implements ObjectListener {
    GarbageCollectAction(MainMenuBuilder builder) {
    }

    public final void onValue(Object obj) {
        System.gc();
    }
}
