/*
 * Yields the ports of the port table that the given factory builds for the stored context; the
 * dependencies and the status argument are not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class UnitValueFunction implements Evaluator2
{
	private PortMapFactory unitFactory;
	private ContextId unitType;

	UnitValueFunction(ChannelStatusBundle status, PortMapFactory unitFactory, ContextId unitType)
	{
		this.unitFactory = unitFactory;
		this.unitType = unitType;
	}

	public Object evaluate(ValueSource2[] dependencies)
	{
		final PortTableFactory portMap = unitFactory.forContext(unitType);
		return portMap.getPorts();
	}
}
