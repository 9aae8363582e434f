package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The summed outputs of the ports, counted only while the factory's protection mode is enabled;
 * with the mode disabled nothing is output.
 */
final class StateCheckFunction implements Evaluator2
{
	private final PortTableFactory owner;

	StateCheckFunction(PortTableFactory owner)
	{
		this.owner = owner;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		if (!((ProtectionMode) owner.modeSource.getValue()).isEnabled())
		{
			return IntHolder.ZERO;
		}
		return sources[0].getValue();
	}
}
