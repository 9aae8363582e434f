/*
 * Evaluator that reports, through CalendarFormatter.toBoolean, the isFlagged state of the
 * binding's resource. It does not read the binding's own flag.
 */
package unnamed;

final class FlagValueFunction
	implements portal.publishers.Evaluator2
{
	private ObjectBinding source;

	FlagValueFunction(ObjectBinding binding)
	{
		source = binding;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		FlagValueFunction function =
			this;
		return CalendarFormatter.toBoolean(function.source.getResource().isFlagged());
	}
}
