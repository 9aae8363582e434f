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

	CxSupplier(final DeviceSettingsPanel owner,
	                               final Slot          targetSlot,
	                               final FlashingColorSource                      flashingColorSource,
	                               final ValueSource2                     faultSource,
	                               final PublishedTableScalar                      jumboFrames,
	                               final ValueSource2                     txRate,
	                               final ValueSource2                     txLoad,
	                               final ValueSource2                     speedDuplex,
	                               final PublishedTableScalar                     autoDisable)
	{
		panel = owner;
		slot = targetSlot;
		colorSource = flashingColorSource;
		primary = faultSource;
		columnA = jumboFrames;
		sourceB = txRate;
		sourceC = txLoad;
		sourceD = speedDuplex;
		columnB = autoDisable;
	}

	public Object evaluate(final Scope scope)
	{
		// The filtered source and the alarm tree are created on each call, so every scope gets its
		// own.
		final ValueSource2 s = PortConfigFactory2.getPortFilteredSource(scope, slot);
		StatusIndicator out;

		if (slot.isPlainPort())
		{
			out = colorSource.createCombinedPublisher(panel.settings,
			                                                        primary, s,
			                                                        columnA, sourceB, sourceC,
			                                                        AlarmTreePublisher.create(scope), sourceD,
			                                                        columnB);
		}
		else
		{
			// Non-plain slots do not use columnA, sourceB, sourceC, sourceD or columnB.
			out = new StatusIndicator(slot,
			                                          IndicatorStyle.SMALL_SIZE,
			                                          primary, s, AlarmTreePublisher.create(scope));
		}

		// Returns a publisher rather than the indicator itself; the function holds both this
		// supplier and the indicator.
		return new FunctionPublisher(new CapturedValueFunction(this, out));
	}
}
