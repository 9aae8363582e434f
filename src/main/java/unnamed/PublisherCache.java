package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ContextId;

/**
 * Keeps one publisher per context: the first request for a context evaluates the scope moved to
 * that context, and later requests return the same publisher. Entries are never dropped.
 */
final class PublisherCache
{
	private final ValueEvaluator evaluator;
	private final Map publishers = new HashMap();

	PublisherCache(ValueEvaluator evaluator)
	{
		this.evaluator = evaluator;
	}

	public final Object get(Scope scope, ContextId context)
	{
		Object publisher = publishers.get(context);
		if (publisher == null)
		{
			publisher = evaluator.evaluate(scope.forContext(context));
			publishers.put(context, publisher);
		}
		return publisher;
	}
}
