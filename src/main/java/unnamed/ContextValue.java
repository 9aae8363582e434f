package unnamed;

import portal.publishers.ValueSource2;

import wmt.common.framework.ContextId;

/**
 * A context id together with the publisher made for that context; equal when both parts are.
 */
final class ContextValue {

    private final ContextId contextId;

    private final ValueSource2 publisher;

    ContextValue(ContextId contextId, ValueSource2 publisher) {
        this.contextId = contextId;
        this.publisher = publisher;
    }

    final ContextId getContextId() {
        return contextId;
    }

    final ValueSource2 getPublisher() {
        return publisher;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof ContextValue)) {
            return false;
        }
        ContextValue other = (ContextValue) o;
        return java.util.Objects.equals(contextId, other.contextId) && java.util.Objects.equals(publisher, other.publisher);
    }

    public final int hashCode() {
        return (contextId == null ? 0 : contextId.hashCode()) * 31 + (publisher == null ? 0 : publisher.hashCode());
    }
}
