package unnamed;

import portal.publishers.ValueSource2;

/**
 * Whether a scope's context is there to be worked with: true while the binding of the context
 * holds a state that the state check accepts. Publishers switch on it between the context's own
 * values and their defaults.
 */
public final class ContextBooleanOperation {

    private ContextBooleanOperation() {
    }

    public static ValueSource2 create(Scope scope) {
        return SensorPublisherSet.wrapSource(new ObjectBinding(scope));
    }
}
