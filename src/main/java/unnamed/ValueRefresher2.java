package unnamed;

import portal.publishers.ValueSource2;

/**
 * Moves the context editor from the key it showed last to the key its model now selects, then
 * remembers that key for the next change.
 */
final class ValueRefresher2 implements Runnable {
    private final PendingUpdateListener owner;
    private final ValueSource2 keySource;

    ValueRefresher2(PendingUpdateListener owner, ValueSource2 keySource) {
        this.owner = owner;
        this.keySource = keySource;
    }

    public final void run() {
        Object next = keySource.getValue();
        ContextEditor.switchContext(owner.state, owner.pendingValue, next);
        owner.pendingValue = next;
    }
}
