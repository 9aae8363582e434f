package portal.publishers;

import unnamed.Scope;

/**
 * This interface defines a model for binding a column to a scope.
 */
public interface ColumnBinder {
	/**
	 * Bind this column in the given scope.
	 */
	public PublisherRunnable bind(Scope scope);
}
