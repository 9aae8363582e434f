package unnamed;

import unnamed.Publisher;

final class ViewFactory
		implements ModelProvider
{
	/**
	 * Passes the scope to CalcBuilders for the model publisher.
	 */
	public final Publisher provideModel(Scope scope)
	{
		return CalcBuilders.buildPublisher(scope);
	}
}
