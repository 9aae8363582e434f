package unnamed;

/**
 * One send of a subscriber's transaction, handed to the subscriber's dispatcher: each lock change
 * recorded into it adds the lock's primary object, set to the recorded index, and its secondary
 * object, set to the code of the recorded value, to the transaction.
 */
final class SendTask implements ChangeRecorder {

    private final AbstractSubscriber owner;

    private final Transaction transaction;

    SendTask(AbstractSubscriber owner, Transaction transaction) {
        this.owner = owner;
        this.transaction = transaction;
    }

    public final void visit(LockType lockType, int index, EnumBase target) {
        LockHandler handler = (LockHandler) this.owner.handlers.get(lockType);
        // A lock the subscriber has no handler for has no objects on the terminal.
        if (handler == null) {
            return;
        }
        IntegerValue primary = new IntegerValue(ContextId.ACTIVE, handler.primary);
        primary.setInt(index);
        this.transaction.addEntry(primary);
        IntegerValue secondary = new IntegerValue(ContextId.ACTIVE, handler.secondary);
        secondary.setInt(target.getCode());
        this.transaction.addEntry(secondary);
    }
}
