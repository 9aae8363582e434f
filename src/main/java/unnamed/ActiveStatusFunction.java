/*
 * Evaluator whose result tells whether the resource behind the bound ObjectBinding has status
 * ACTIVE, wrapped through CalendarFormatter.toBoolean.
 */
package unnamed;

final class ActiveStatusFunction
	implements portal.publishers.Evaluator2
{
	private ObjectBinding source;

	ActiveStatusFunction(ObjectBinding binding)
	{
		source = binding;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		ActiveStatusFunction function =
			this;
		// The sources argument is ignored. The status is read from the binding on every
		// evaluation, so the result follows the resource's current status.
		return CalendarFormatter.toBoolean(function.source.getResource().getStatus() == ResourceStatus.ACTIVE);
	}
}
