package portal.publishers;

/** A function returning the columns of the handler's table. */
final class ColumnsFunction implements MethodInvoker {
	private TableProxyHandler handler;
	ColumnsFunction(TableProxyHandler handler) {
		this.handler = handler;
	}

	public final Object invoke(Object[] x) {
		// Read on every call so a replaced table is reflected.
		return handler.table.getColumns();
	}
}
