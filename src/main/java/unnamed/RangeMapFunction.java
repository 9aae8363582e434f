/*
 * Builds a range map for one modulation type: the same low-to-high range is stored under three
 * keys that differ only in protocol kind, each with channel type unknown.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.ModulationType;
import syviza.definition.ProtocolKind;

final class RangeMapFunction implements Evaluator2
{
	private ValueSource2 keyDd;

	private ValueSource2 lowDd;

	private ValueSource2 highDd;

	RangeMapFunction(ValueSource2 keyDd, ValueSource2 lowDd, ValueSource2 highDd)
	{
		this.keyDd = keyDd;
		this.lowDd = lowDd;
		this.highDd = highDd;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		// All three sources are reread for each entry, so each put converts the low and high
		// holders afresh; the low bound is converted with flag true and the high bound with false.
		Map results = new HashMap();
		results.put(
			new RangeKey(
				(ModulationType)this.keyDd.getValue(),
				ChannelType.unknown,
				ProtocolKind.defaultKind),
			new RangeValue(
				ValueMapper.toDecimal(
				(IntHolder)this.lowDd.getValue(), true),
				ValueMapper.toDecimal((IntHolder)this.highDd.getValue(), false)));
		results.put(
			new RangeKey(
				(ModulationType)this.keyDd.getValue(),
				ChannelType.unknown,
				ProtocolKind.alternateKind),
			new RangeValue(
				ValueMapper.toDecimal(
				(IntHolder)this.lowDd.getValue(), true),
				ValueMapper.toDecimal((IntHolder)this.highDd.getValue(), false)));
		results.put(
			new RangeKey(
				(ModulationType)this.keyDd.getValue(),
				ChannelType.unknown,
				ProtocolKind.extraKind),
			new RangeValue(
				ValueMapper.toDecimal(
				(IntHolder)this.lowDd.getValue(), true),
				ValueMapper.toDecimal((IntHolder)this.highDd.getValue(), false)));
		return results;
	}
}
