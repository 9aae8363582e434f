/*
 * Evaluates to a ContextValue that pairs the source's current context id with the publisher
 * PublisherCache gives for the scope and that id; the argument array is not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class ContextFunction
		implements Evaluator2
{
	/**
	 * The byte parameter only keeps this constructor apart from the package one.
	 */
	private ContextFunction(ValueSource2 publisher, Scope scope, ValueEvaluator valueEvaluator, byte ignored)
	{
		source = publisher;
		this.scope = scope;
		evaluator = valueEvaluator;
		cache = new PublisherCache(evaluator);
	}

	public final Object evaluate(ValueSource2 publishers[])
	{
		ContextId contextid = (ContextId) source.getValue();
		ValueSource2 publisher = (ValueSource2) cache.get(scope, (ContextId) source.getValue());
		return new ContextValue(contextid, publisher);
	}

	private final ValueSource2 source;
	private final Scope scope;
	private final ValueEvaluator evaluator;
	private PublisherCache cache;

	ContextFunction(ValueSource2 publisher, Scope scope, ValueEvaluator valueEvaluator)
	{
		this(publisher, scope, valueEvaluator, (byte) 0);
	}
}
