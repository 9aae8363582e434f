package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;

/**
 * Wraps the value of an operation in a single element list.
 */
final class ListWrapperOperator implements Operation {

	private Operation inner;

	/**
	 * @param owner
	 * @param operation
	 */
	ListWrapperOperator(ToListWrapper owner, Operation operation) {
		this.inner = operation;
	}

	public final PublishedValue2[] getOperands() {

		return inner.getOperands();

	}

	/**
	 * Expects a list of at least one element; only the first element is passed to the inner
	 * operation.
	 */
	public final void inverse(Object value) {

		List list;

		list = (List) value;

		this.inner.inverse(
			list.get(0));

	}

	public final Object operate() {

		// The inner result must be an Expression (a SlotDefinition) or the cast fails.
		return Arrays.asList(
			new Expression[] { (Expression) this.inner.operate(), });

	}

}
