/*
 * Evaluator that reads a CircuitKey from the key source and returns one of three count sources
 * chosen by the key's circuit type. Any other type gives IntHolder.ZERO.
 */
package unnamed;

final class ChoiceByMode
	implements portal.publishers.Evaluator2
{
	private portal.publishers.ValueSource2 a;
	private portal.publishers.ValueSource2 b;
	private portal.publishers.ValueSource2 c;
	private portal.publishers.ValueSource2 d;

	ChoiceByMode(
			portal.publishers.ValueSource2 keySource,
			portal.publishers.ValueSource2 ethernetAndTdmCount,
			portal.publishers.ValueSource2 waysideCount,
			portal.publishers.ValueSource2 auxCount)
	{
		a = keySource;
		b = ethernetAndTdmCount;
		c = waysideCount;
		d = auxCount;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		ChoiceByMode choice =
			this;
		// The key source is expected to hold a CircuitKey. The sources argument passed to evaluate
		// is never consulted.
		CircuitKey key =
			(CircuitKey) a.getValue();
		wmt.common.framework.InterfaceType type =
			key.getCircuitType();
		if (type == wmt.common.framework.InterfaceType.ethernetAndTdm)
		{
			return (IntHolder) choice.b.getValue();
		}
		if (type == wmt.common.framework.InterfaceType.wayside)
		{
			return (IntHolder) choice.c.getValue();
		}
		if (type == wmt.common.framework.InterfaceType.aux)
		{
			return (IntHolder) choice.d.getValue();
		}
		else
		{
			// Any circuit type other than the three checked, including null, gives zero rather
			// than an error.
			return IntHolder.ZERO;
		}
	}
}
