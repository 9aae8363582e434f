/*
 * Reflectively calls one stored method on the handler's table with the given arguments.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Function to invoke a method on a table.
 */
final class MethodInvoker2 implements MethodInvoker {
	private Method method;
	private TableProxyHandler handler;

	MethodInvoker2(TableProxyHandler handler, Method method) {
		this.handler = handler;
		this.method = method;
	}

	public final Object invoke(Object[] args) throws IllegalAccessException,
			InvocationTargetException {
		try {
			// The handler's table field is read on every call, not once at construction. A failure
			// thrown inside the target method is logged with the method name and then rethrown
			// unchanged.
			return method.invoke(handler.table, args);
		} catch (InvocationTargetException ex) {
			System.err.println("Invoke of " + method.getName() + " failed");
			throw ex;
		}
	}
}
