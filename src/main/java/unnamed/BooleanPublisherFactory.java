/*
 * Column binder that, for each scope it is bound to, creates a PluginConfigTask carrying the fixed
 * boolean given at construction.
 */
package unnamed;

import portal.publishers.ColumnBinder;
import portal.publishers.PublisherRunnable;

public final class BooleanPublisherFactory implements ColumnBinder
{
	private final boolean value;

	public BooleanPublisherFactory(boolean value)
	{
		this.value = value;
	}

	public final PublisherRunnable bind(Scope scope)
	{
		return new PluginConfigTask(scope, value);
	}
}
