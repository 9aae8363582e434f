package unnamed;

/**
 * Run on the event queue after a view was hidden: if it is still hidden, brings the connection's
 * activation in line with it.
 */
final class DeferredHideTask implements Runnable {

    private final ViewController2 owner;

    DeferredHideTask(ViewController2 owner) {
        this.owner = owner;
    }

    public final void run() {
        if (!owner.visible) {
            owner.syncDisplay();
        }
    }
}
