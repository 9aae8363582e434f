/*
 * Evaluates to false only when at least three of the first four inputs are true, the context's
 * state is false and its slot isn't DPP_CHANNEL, and to true in every other case. The sources
 * argument is never read.
 */
package unnamed;

final class ThresholdCheck implements portal.publishers.Evaluator2
{
	private ViewModel context;

	private ChannelSettings settings;

	ThresholdCheck(ChannelSettings settings, ViewModel context)
	{
		this.settings = settings;

		this.context = context;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources)
	{
		int dryCount = 0;

		for (int i = 0; i < 4; i++)
		{
			// Each state value is cast to Boolean and unboxed, so it must be a non-null Boolean.
			if ((Boolean)settings.inputs.get(i).getStateSource().getValue())
			{
				dryCount++;
			}
		}

		if (dryCount >= 3 && !(Boolean)context.getStateSource().getValue() && !context.getSlot().equals(Slot.DPP_CHANNEL))
		{
			return CalendarFormatter.toBoolean(false);
		}

		return CalendarFormatter.toBoolean(true);
	}
}
