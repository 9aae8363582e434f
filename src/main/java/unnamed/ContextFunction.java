package unnamed;

import portal.publishers.Evaluator2;
import unnamed.Publisher;
import wmt.common.framework.ContextId;

final class ContextFunction
		implements Evaluator2
{
	private ContextFunction(Publisher publisher, Scope scope, ValueEvaluator valueEvaluator, byte ignored)
	{
		source = publisher;
		this.scope = scope;
		evaluator = valueEvaluator;
		cache = new PublisherCache(evaluator);
	}

	/**
	 * The source is read twice, so a change between reads could pair the id with another context's
	 * publisher.
	 */
	public final Object evaluate(Publisher publishers[])
	{
		ContextId contextid = (ContextId) source.getValue();
		Publisher publisher = (Publisher) cache.get(scope, (ContextId) source.getValue());
		return new ContextValue(contextid, publisher);
	}

	private final Publisher source;
	private final Scope scope;
	private final ValueEvaluator evaluator;
	private PublisherCache cache;

	ContextFunction(Publisher publisher, Scope scope, ValueEvaluator valueEvaluator)
	{
		this(publisher, scope, valueEvaluator, (byte) 0);
	}
}
