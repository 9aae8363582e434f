/*
 * Base for session tasks that keep one LockHandler per lock type and pass outgoing transactions to
 * a dispatcher: subclasses register handlers with addHandler, and onSend wraps each transaction in
 * a SendTask for the dispatcher's onValuesChange.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import syviza.definition.ObjectDef;

public abstract class AbstractSubscriber extends AbstractSessionTask {
    private final Savable dispatcher;
    /**
     * Keyed by LockType; adding a handler for a type that already has one replaces the earlier
     * handler.
     */
    final Map handlers = new HashMap();

    public AbstractSubscriber(String name, AddressedTarget target, Locatable location, Savable dispatcher) {
        super(name, target, location);
        ContextValidator.requireNonNull(dispatcher);
        this.dispatcher = dispatcher;
    }

    protected final void addHandler(LockType lockType, ObjectDef first, ObjectDef second) {
        this.handlers.put(lockType, new LockHandler(this, lockType, first, second));
    }

    /**
     * Always returns false, and being final no subclass can change that.
     */
    protected final boolean shouldRun() {
        return false;
    }

    protected final void onSend(Transaction transaction) {
        this.dispatcher.onValuesChange(new SendTask(this, transaction));
    }
}
