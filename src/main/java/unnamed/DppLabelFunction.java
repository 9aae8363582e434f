/*
 * Builds the DPP label text for the UNMAPPED channel. It returns an empty string when there is no
 * band or the band is empty, when the feature is disabled, when no ethernet size is found, or when
 * the offset exceeds the band total. Otherwise it converts the band total to a display size. If
 * the capacity map holds a smaller value it shows "capacity of total", and if not it shows only
 * the total.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.diagnostics.ethernet.DppPanel;

final class DppLabelFunction implements portal.publishers.Evaluator2 {

	private SensorStreams reportSource;
	private portal.publishers.ValueSource2 enabledSource;
	private portal.publishers.ValueSource2 offsetSource;
	private portal.publishers.ValueSource2 capacitySource;
	
	DppLabelFunction(ControlPanel panel, SensorStreams streams,
	      portal.publishers.ValueSource2 enabled, portal.publishers.ValueSource2 offset, portal.publishers.ValueSource2 capacity) {
		reportSource = streams;
		enabledSource = enabled;
		offsetSource = offset;
		capacitySource = capacity;
	}

	public Object evaluate(portal.publishers.ValueSource2[] src) {

		final Map entitlement = (Map) this.reportSource.getPorts().getValue();
		final PriorityBands band = (PriorityBands) entitlement.get(ChannelType2.UNMAPPED);
		if (band == null || band.isEmpty() || !((Boolean) this.enabledSource.getValue()).booleanValue())
			return "";

		final List state = (List) this.reportSource.getMax().getValue();
		final ConnectionSize size = SlotDefinition.getSizeFor(state, ChannelType2.UNMAPPED, PortType.ethernet);

		if (size == null)
			return "";
		
		// Adds up every size in the band. For example, sizes 10 and 20 give 30.
		int minimum = 0;
		for (Iterator it = band.sizes().iterator(); it.hasNext();) {
			final Integer hold = (Integer) it.next();
			minimum += hold.intValue();
		}

		// Takes the offset from the total. With a total of 30, an offset of 5 leaves 25, and an
		// offset of 40 gives -5 and an empty label.
		if ((minimum -= ((Integer) this.offsetSource.getValue()).intValue()) < 0)
			return "";
      
		final Map result = (Map) this.capacitySource.getValue();
		final Long hold = (Long) result.get(ChannelType2.UNMAPPED);
		final long value = size.getDisplaySizeConverter().toDisplaySize(minimum);

      long availability;
		
		// The min differs from value only when the capacity is below the converted total. For
		// example, capacity 100 against 250 gives the "of" form, and capacity 300 or no capacity
		// entry falls through to the plain form.
		if (hold != null && (availability = Math.min(hold.longValue(), value)) != value)
			return DppPanel.toWholeUnits(hold.longValue()) + LocalizedText.ofSuffix.format(new String[0]) + " " + String.valueOf(DppPanel.toWholeUnits(value)) + Messages.dppSuffix.format(new String[0]);
		
      return String.valueOf(DppPanel.toWholeUnits(value)) + " Mbps DPP";
	}

}
