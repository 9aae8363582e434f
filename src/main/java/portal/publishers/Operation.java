package portal.publishers;

/**
 * This interface is an n-ary function of operands. If the result is edited
 * then the operands may be computed back from it through the inverse.
 */
public interface Operation {
	/** Compute the function of the operands, with the current values. */
	public Object operate();
	/** Get the operands from which the result is computed. */
	public PublishedValue2[] getOperands();
	/**
	 * Inverse operands, according to evaluation function. So when a user
	 * edits the result, the operands are computed to match this result.
	 */
	public void inverse(Object edited);
}
