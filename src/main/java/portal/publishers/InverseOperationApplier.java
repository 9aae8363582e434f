package portal.publishers;

/**
 * An applier that passes an edited result to the inverse of an operation.
 */
final class InverseOperationApplier implements Applier {
    private Operation operation;
    /**
     * The owner is unused; edits go only to the given operation.
     */
    InverseOperationApplier(OperationScalar owner, Operation inverted) {
        operation = inverted;
    }

    public final void apply(Object value, ValueSource2[] operands) {
        // Operands passed in are ignored; the operation knows its own.
        operation.inverse(value);
    }
}
