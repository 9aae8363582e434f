package portal.publishers;

/**
 * Operation over a value of another framework and the same value of the wrapped scope: it reads
 * the other framework's value, and an edit is written to both.
 */
final class ReversibleOperation implements Operation {
    private final ValueSource2 framework;
    private final ValueSource2 own;

    ReversibleOperation(ValueSource2 framework, ValueSource2 own) {
        this.framework = framework;
        this.own = own;
    }

    public final Object operate() {
        return framework.getValue();
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { framework, own };
    }

    public final void inverse(Object edited) {
        framework.matches(edited);
        own.matches(edited);
    }
}
