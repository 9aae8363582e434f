package portal.publishers;

/** A function returning a constant value. */
final class ConstantFunction implements MethodInvoker {
	/**
	 * The handler is ignored; the same column object is returned for every call.
	 */
	private WrappedColumn value;
	ConstantFunction(TableProxyHandler handler, WrappedColumn t) {
		value = t;
	}

	public final Object invoke(Object[] x) {
		// The arguments are ignored.
		return value;
	}
}
