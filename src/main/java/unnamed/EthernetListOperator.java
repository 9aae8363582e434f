/*
 * Builds a list of slot definitions from one of two lists of longs, chosen by the boolean cond.
 * Each long becomes an ethernet connection size together with the ethernetSource DataWrapper, and
 * its list position selects the channel type. inverse does nothing, and ZERO_OP is created once
 * statically.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EthernetListOperator implements portal.publishers.InvertibleOperation
{
	public static final BridgeFactory ZERO_OP;
	
	public EthernetListOperator(final portal.publishers.ValueSource2 cond, final portal.publishers.ValueSource2 trueSource, final portal.publishers.ValueSource2 falseSource, final portal.publishers.ValueSource2 ethernetSource) {
		super();
		this.cond = cond;
		this.trueSource = trueSource;
		this.falseSource = falseSource;
		this.ethernetSource = ethernetSource;
	}
	
	public final void inverse(final Object o) {
	}
	
	public final Object operate() {
		final ArrayList<SlotDefinition> list = new ArrayList<SlotDefinition>();
		int n = 0;
		// cond must hold a Boolean; unboxing a null value throws NullPointerException.
		final portal.publishers.ValueSource2 valueSource2 = ((boolean)this.cond.getValue()) ? this.trueSource : this.falseSource;
		for (final long longValue : (List<Long>)valueSource2.getValue()) {
			// Position selects the channel: a list [100, 200] gives ChannelType2.fromIndex(0) with
			// 100 and fromIndex(1) with 200.
			list.add(new SlotDefinition(ChannelType2.fromIndex(n), new Pair(PortType.ethernet, ConnectionSize.createEthernet((DataWrapper)this.ethernetSource.getValue(), longValue))));
			++n;
		}
		return list;
	}
	
	public final portal.publishers.PublishedValue2[] getOperands() {
		// Both branches are declared as operands whatever cond currently holds.
		return new portal.publishers.ValueSource2[] { this.trueSource, this.falseSource, this.ethernetSource, this.cond };
	}
	
	private final portal.publishers.ValueSource2 cond;
	private final portal.publishers.ValueSource2 trueSource;
	private final portal.publishers.ValueSource2 falseSource;
	private final portal.publishers.ValueSource2 ethernetSource;
	
	static {
		ZERO_OP = new ChannelSourceFactory();
	}
}
