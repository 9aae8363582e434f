package portal.publishers;

/** Return the target value as the output value. */
final class TargetFunction implements MethodInvoker {
	private TableProxyHandler handler;

	TargetFunction(TableProxyHandler handler) {
		this.handler = handler;
	}

	public final Object invoke(Object[] x) {
		// Hands out the handler's table itself, read at call time.
		return handler.table;
	}
}
