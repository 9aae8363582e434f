/*
 * Evaluator that ignores its sources and returns the context id given at construction.
 */
package portal.publishers;

import wmt.common.framework.ContextId;

final class ConstantResultSupplier implements Evaluator2
{
	private ContextId context;
	
	ConstantResultSupplier(ContextId context)
	{
		this.context = context;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		return context;
	}
}
