package portal.publishers;

/**
 * An applier that passes an edited result to the inverse of an operation.
 */
final class InverseOperationEvaluator implements Applier {
	private Operation operation;
	/**
	 * The owner is not kept; only the operation receives edits.
	 */
	InverseOperationEvaluator(OperationScalar owner, Operation inverted) {
		operation = inverted;
	}
	public final void apply(Object v, ValueSource2[] tt) {
		// The operands argument is ignored.
		operation.inverse(v);
	}
}
