/*
 * Supplies the model for a scope by building a publisher with CalcBuilders.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ViewFactory
		implements ModelProvider
{
	public final ValueSource2 provideModel(Scope scope)
	{
		return CalcBuilders.buildPublisher(scope);
	}
}
