package portal.publishers;

import unnamed.Refreshable3;

/**
 * Forwards the published state of a wrapped value: editability, visibility, listeners and errors,
 * leaving out the errors that only ask for a sync.
 */
public abstract class ForwardingOperand implements PublishedValue2 {
    private final PublishedValue2 operand;

    public ForwardingOperand(PublishedValue2 operand) {
        this.operand = operand;
    }

    public boolean isEditable() {
        return operand.isEditable();
    }

    public boolean isVisible() {
        return operand.isVisible();
    }

    public ErrorList getState() {
        return operand.getState().filter(new ExcludeSyncFilter(this));
    }

    public void attach(Refreshable3 listener) {
        operand.attach(listener);
    }

    public void detach(Refreshable3 listener) {
        operand.detach(listener);
    }

    public boolean isActive() {
        return operand.isActive();
    }
}
