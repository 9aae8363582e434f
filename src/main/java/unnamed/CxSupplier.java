/*
 * For a scope, builds the slot's status indicator and wraps it in a FunctionPublisher. The
 * port-filtered source for the scope is fetched first and used on both paths. Plain ports get a
 * combined publisher from the flashing color source, built from all the stored sources and columns
 * and the scope's alarm tree. Other slots get a small StatusIndicator that uses only the primary
 * source, the filtered source and the alarm tree. All other inputs are fixed at construction and
 * shared by every evaluate call.
 */
package unnamed;

import portal.config.ethernet.ce.PortConfigFactory2;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;

// Builds the status indicator for a scope.
final class CxSupplier implements ValueEvaluator
{
	private Slot slot;
	private FlashingColorSource colorSource;
	private ValueSource2 primary;
	private PublishedTableScalar columnA;
	private ValueSource2 sourceB;
	private ValueSource2 sourceC;
	private ValueSource2 sourceD;
	private PublishedTableScalar columnB;
	private DeviceSettingsPanel panel;

	CxSupplier(final DeviceSettingsPanel jn,
	                               final Slot          st,
	                               final FlashingColorSource                      fcs,
	                               final ValueSource2                     ph,
	                               final PublishedTableScalar                      ph1,
	                               final ValueSource2                     em,
	                               final ValueSource2                     ph2,
	                               final ValueSource2                     v,
	                               final PublishedTableScalar                     empty)
	{
		panel = jn;
		slot = st;
		colorSource = fcs;
		primary = ph;
		columnA = ph1;
		sourceB = em;
		sourceC = ph2;
		sourceD = v;
		columnB = empty;
	}

	public Object evaluate(final Scope hx)
	{
		// The filtered source and the alarm tree are created on each call, so every scope gets its
		// own.
		final ValueSource2 s = PortConfigFactory2.getPortFilteredSource(hx, slot);
		StatusIndicator out;

		if (slot.isPlainPort())
		{
			out = colorSource.createCombinedPublisher(panel.settings,
			                                                        primary, s,
			                                                        columnA, sourceB, sourceC,
			                                                        AlarmTreePublisher.create(hx), sourceD,
			                                                        columnB);
		}
		else
		{
			// Non-plain slots do not use columnA, sourceB, sourceC, sourceD or columnB.
			out = new StatusIndicator(slot,
			                                          IndicatorStyle.SMALL_SIZE,
			                                          primary, s, AlarmTreePublisher.create(hx));
		}

		// Returns a publisher rather than the indicator itself; the function holds both this
		// supplier and the indicator.
		return new FunctionPublisher(new CapturedValueFunction(this, out));
	}
}
