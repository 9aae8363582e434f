/*
 * Evaluator that reports, through CalendarFormatter.toBoolean, whether the bound ObjectBinding has
 * its flag set. The sources argument is ignored.
 */
package unnamed;

final class FlagFunction
	implements portal.publishers.Evaluator2
{
	private ObjectBinding source;

	FlagFunction(ObjectBinding source)
	{
		this.source = source;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] evaluatorSources)
	{
		FlagFunction function =
			this;
		return CalendarFormatter.toBoolean(function.source.hasFlag());
	}
}
