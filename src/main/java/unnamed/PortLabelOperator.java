/*
 * Computes a port count from a rate table: the first row whose capacity mode matches a signal type
 * filter, capped by the smaller of the bitrate and limit operands. formatLabel turns that count
 * into a label such as a count, an "x" and the type name, trims it for ANSI or ETSI standards and
 * appends a CTC suffix. operate reads the three operand values each time it is called, and inverse
 * is not supported.
 */
package unnamed;

import java.util.Iterator;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.RefreshAction4;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.SignalType;
import wmt.common.framework.StandardType;
import syviza.definition.MibDefinitions;

public final class PortLabelOperator implements Operation {

	private final Table rateSource;
	private final ValueSource2 bitrateOperand;
	private final ValueSource2 limitOperand;
	private final ValueSource2 filterOperand;

	
	
	public PortLabelOperator(Scope rateSource,
			ValueSource2 bitrateOperand, ValueSource2 limitOperand, ValueSource2 filterOperand) {
		this.limitOperand = limitOperand;
		this.rateSource = SynchChannels.tableOf(rateSource);
		this.bitrateOperand = bitrateOperand;
		this.filterOperand = filterOperand;
	}

	public final PublishedValue2[] getOperands() {
		// All four inputs are listed so that a change to any of them can be observed by the
		// caller.
		return new PublishedValue2[] { rateSource, bitrateOperand, filterOperand, limitOperand };
	}
	
	/**
	 * The first matching row wins, and its maximum count is capped by bitrateCap; ZERO is returned
	 * when no row matches.
	 */
	private static IntHolder minMatchingLimit(Table rateSource, IntHolder bitrateCap, SignalType filter) {
		Iterator it = PublisherGroup.iteratorOf(RefreshAction4.create(rateSource));
		while (it.hasNext()) {
			ValueTable modes = (ValueTable) it.next();
			if (filter.matches((Mode) modes.getValue(SynchChannels.capacityKey)))
				return IntHolder.min(bitrateCap, (IntHolder) modes.getValue(MibDefinitions.maxCountKey));
		}

		return IntHolder.ZERO;
	}

	public static String formatLabel(Table rateSource, IntHolder bitrateCap, SignalType filter, int ctcOffset) {
		IntHolder minLimit = minMatchingLimit(rateSource, bitrateCap, filter);

		String name = minLimit + "x" + filter;
		// ANSI labels drop the "STM1/" part and ETSI labels drop the "/OC3" part of the type name.
		if (filter.getStandard() == StandardType.ansi)
			name = name.replaceAll("STM1/", "");
		else if (filter.getStandard() == StandardType.etsi)
			name = name.replaceAll("/OC3", "");
		
		// An offset of 1 adds just "+" before the CTC label, 3 adds "+3", and 0 adds nothing.
		if (ctcOffset != 0) {
			String ctcOffsetStr = "+";
			if (ctcOffset != 1)
				ctcOffsetStr += ctcOffset;
			name = name + ctcOffsetStr + SignalType.CTC.getLabel();
		}
		
		return name;
	}

	public final void inverse(Object value) {
		throw new UnsupportedOperationException();
	}

	public final Object operate() {
		// The smaller of the bitrate and limit values is the cap passed on, so the result never
		// exceeds either.
		return minMatchingLimit(rateSource,
				IntHolder.min((IntHolder) bitrateOperand.getValue(), (IntHolder) limitOperand.getValue()),
				(SignalType) filterOperand.getValue());
	}
}
