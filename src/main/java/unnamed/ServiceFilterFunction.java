package unnamed;

import portal.publishers.Transformer2;
import wmt.common.framework.InterfaceType;

/**
 * The method input is a resourceState.
 * The function output is true if the state of the resourceState supports the service, else false.
 */
final class ServiceFilterFunction implements Transformer2
{
	private InterfaceType service;

	ServiceFilterFunction(InterfaceType service)
	{
		this.service = service;
	}

	public final Object transform(Object input)
	{
		// Input must be a ResourceState; the result says whether its state supports the service
		// given at construction.
		return CalendarFormatter.toBoolean(((ResourceState) input).getState().supports(service));
	}
}
