/*
 * On refresh, copies the Boolean result of the link publisher builder into the traffic chart's
 * toggled state, and leaves that state unchanged while no result value is present.
 */
package unnamed;

final class ToggleAction implements Refreshable3
{
	private LinkPublisherBuilder source;
	private TrafficPanel target;

	ToggleAction(ParameterPanel owner, LinkPublisherBuilder selectorPublisherBuilder, TrafficPanel panel)
	{
		source = selectorPublisherBuilder;
		target = panel;
	}

	public final void getSources()
	{
		if (source.getResultSource().hasValue())
		{
			boolean value = ((Boolean) source.getResultSource().getValue()).booleanValue();
			target.getChart().setToggled(value);
		}
	}
}
