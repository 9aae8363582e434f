/*
 * Evaluator that reports, through CalendarFormatter.toBoolean, whether the resource behind the
 * bound ObjectBinding has status STANDBY. The sources argument is ignored.
 */
package unnamed;

final class StandbyStatusFunction
	implements portal.publishers.Evaluator2
{
	private ObjectBinding source;

	StandbyStatusFunction(ObjectBinding binding)
	{
		source = binding;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		StandbyStatusFunction function =
			this;
		return CalendarFormatter.toBoolean(function.source.getResource().getStatus() == ResourceStatus.STANDBY);
	}
}
