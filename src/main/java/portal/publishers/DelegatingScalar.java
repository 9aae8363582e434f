/*
 * Passes reads and matches calls straight to the wrapped ValueSource2, which is also handed to the
 * ForwardingOperand base.
 */
package portal.publishers;

public final class DelegatingScalar extends ForwardingOperand implements ValueSource2 {
    private final ValueSource2 source;

    public DelegatingScalar(ValueSource2 source) {
        super(source);
        this.source = source;
    }

    public final Object getValue() {
        return source.getValue();
    }

    public final boolean matches(Object value) {
        return source.matches(value);
    }
}
