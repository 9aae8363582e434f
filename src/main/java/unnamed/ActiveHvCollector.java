package unnamed;

import java.util.ArrayList;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import wmt.common.app.AppException;

/**
 * Lists the slots of the terminal that hold a module: those present and not empty. The slot states
 * are read as a dependency, so the list is built again when they change.
 */
final class ActiveHvCollector implements Evaluator
{
	private final Scope scope;

	ActiveHvCollector(Scope scope)
	{
		this.scope = scope;
	}

	public final Object evaluate(DependencyContext context) throws AppException
	{
		Factories factories = Factories.create(scope);
		context.require(PublisherFactory11.SENTINEL, factories.getStatusPublisher());
		return new ArrayList(factories.getSelectableComponents());
	}
}
