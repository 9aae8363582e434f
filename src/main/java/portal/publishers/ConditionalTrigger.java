package portal.publishers;

import unnamed.Refreshable3;

/**
 * Passes a change of a mapped publisher's source on to a listener only when the publisher's
 * converter accepts the new value, or when there is no value. Equal by owner and listener, so a
 * fresh trigger detaches an earlier one.
 */
final class ConditionalTrigger implements Refreshable3 {
    private final MappedPublisher owner;
    private final Refreshable3 handler;

    ConditionalTrigger(MappedPublisher owner, Refreshable3 handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public final void getSources() {
        if (owner.converter == null || !owner.source.isEditable()
                || owner.converter.applies(owner.source.getValue()))
            handler.getSources();
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ConditionalTrigger))
            return false;
        ConditionalTrigger trigger = (ConditionalTrigger) other;
        return owner == trigger.owner && handler.equals(trigger.handler);
    }

    public final int hashCode() {
        return System.identityHashCode(owner) * 31 + handler.hashCode();
    }
}
