package unnamed;

import syviza.definition.ObjectDef;

/**
 * The handling of one kind of lock by a subscriber: the lock and the two objects, primary and
 * secondary, that carry its state on the terminal.
 */
final class LockHandler {

    final AbstractSubscriber owner;

    final LockType lockType;

    final ObjectDef primary;

    final ObjectDef secondary;

    LockHandler(AbstractSubscriber owner, LockType lockType, ObjectDef primary, ObjectDef secondary) {
        this.owner = owner;
        this.lockType = lockType;
        this.primary = primary;
        this.secondary = secondary;
    }
}
