/*
 * Links a port count to the value range stored in a ValueTable. assign fits a window of the
 * requested port count into the range. evaluate derives, from the range, the allowed port count
 * span and its size in units.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

public final class PortRangeRule implements CellEvaluator{
	public boolean assign(ValueTable table, Object value) {
		PortCountRange portCountRange = (PortCountRange)value;
		int size = portCountRange.getPortConfig().getPortCount();
		ValueRange range = (ValueRange) table.getValue(RangeAllocator2.range);
		
		// No ports means there is nothing to place, so the assignment is refused.
		if (size == 0) {
			return false;
		}
		
		// The request is clamped to the maximum ports before the range checks.
		if (size > portCountRange.getMaxPorts()) {
			size = portCountRange.getMaxPorts();
		}
		
		if ((size > range.getMaxSize() ) || (size > range.getBounds().getSize() )) {
			return false;
		}
		
		// The window starts at the range minimum and is shifted down to end at maxRange: size 4
		// with min 10 and maxRange 12 gives 9..12, while maxRange 20 gives 10..13.
		int highValue = size + range.getMin() - 1;
		highValue = Math.min(highValue, range.getMaxRange());
		int lowValue = highValue - size + 1;
		
		range = range.setRange(new ValueSet(lowValue, highValue));
		return table.setValue(RangeAllocator2.range, range);
	}

	public Object evaluate(ValueTable table) {
		ValueRange range = (ValueRange) table.getValue(RangeAllocator2.range);
		
		BandwidthSize source = (BandwidthSize) table.getValue(RangeAllocator2.source);
		assert source != null;
		DataWrapper unit = source.getConverter();
		
		// The range width is converted into the source's units through its converter.
		long unitSize = unit.convert(range.getRange().getSize());
		ConnectionSize rangeSize = new ConnectionSize(source.getUnit(),
                                                    unitSize,
                                                    unit,
                                                    source.getSupported());		
		// Port count range from 1 up to the smaller of the range's max size and bounds size.
		return new PortCountRange( rangeSize, 1, Math.min( range.getMaxSize(), range.getBounds().getSize() ) );
	}
}
