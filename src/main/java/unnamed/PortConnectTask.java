/*
 * Claims one free row of a multicast circuit module table for the owner circuit. run finds the
 * first row that is unconnected, connectable, and either already OUT or allowed to change
 * direction. It then writes an unknown-remote entry for the owner, a local port range and
 * direction OUT into that row, and passes the range minimum to the sink. When the row's range is
 * invalid for the owner's context, a replacement single-port range is searched among the range's
 * bounds. The table is the only declared source.
 */
package unnamed;

import java.util.Set;

import portal.config.circuits.table.MultiCastCircuitModuleTable;

public final class PortConnectTask implements portal.publishers.PublisherRunnable
{
	public PortConnectTask(final Scope scope, final CircuitKey circuitKey, final CircuitKey owner, final WidgetBinder sink) {
		super();
		this.owner = owner;
		this.sink = sink;
		this.module = portal.config.circuits.table.MultiCastCircuitModuleTableFactory.createTable(scope, circuitKey);
	}
	
	public final void run() {
		// first unconnected row that is, or may be turned into, an output
		int edgeSlot = -1;
		for (int n = 0; n < this.module.getRowCount(); ++n) {
			final PortInfo portInfo = (PortInfo)this.module.remote().get(n);
			if (portInfo.isNotConnected() && !portInfo.isNotConnectable() && ((EdgeDirection)this.module.direction().get(n) == EdgeDirection.OUT || (boolean)this.module.directionModifyable().get(n))) {
				edgeSlot = n;
				break;
			}
		}
		// No qualifying row leaves the table unchanged and notifies nothing.
		if (edgeSlot >= 0) {
			final ValueRange range = (ValueRange)this.module.localPort().get(edgeSlot);
			ValueRange withRange = range;
			final Set set = (Set)this.module.invalidContexts().get(edgeSlot);
			if (set.contains(this.owner.getContextId())) {
				// the current range is not usable for this context; look for a free bound instead
				withRange = null;
				// Replacement bounds are tried only when some owner row passes a UsedPortFilter
				// built from the current range minimum; otherwise withRange stays null.
				if (this.matchesFilter(new UsedPortFilter(this, range.getMin()))) {
					for (final Object bound : range.getBounds()) {
						final int intValue = (Integer)bound;
						// A bound qualifies when it lies outside the current range, passes
						// IndexFilter, and no owner output row already uses it. The first such
						// bound becomes a single-value range.
						if (!range.getRange().contains(intValue) && this.matchesFilter(new IndexFilter(this, intValue)) && !this.matchesFilter(new UsedPortFilter(this, intValue))) {
							withRange = range.setRange(new ValueSet(intValue));
							break;
						}
					}
				}
			}
			// A null range means no usable port was found, so the row is left untouched.
			if (withRange != null) {
				this.module.remote().set(edgeSlot, PortInfo.makeUnknown(this.owner));
				this.module.localPort().set(edgeSlot, withRange);
				this.module.direction().set(edgeSlot, EdgeDirection.OUT);
				if (withRange != null) {
					// The sink gets the lowest port of the chosen range; for a single-value range
					// of 5 that is 5.
					this.sink.accept(ValueHolder3.boxInt(withRange.getRange().getMin()));
				}
			}
		}
	}
	
	public final portal.publishers.PublishedValue2[] getSources() {
		return new portal.publishers.PublishedValue2[] { this.module };
	}
	
	/**
	 * True if any row belongs to the owner's context, has a direction other than IN, and has a
	 * local port accepted by the filter.
	 */
	private boolean matchesFilter(final ObjectFilter objectFilter) {
		for (int i = 0; i < this.module.getRowCount(); ++i) {
			if (((PortInfo)this.module.remote().get(i)).getConnectable().getContextId().equals(this.owner.getContextId()) && this.module.direction().get(i) != EdgeDirection.IN && objectFilter.applies(this.module.localPort().get(i))) {
				return true;
			}
		}
		return false;
	}
	
	private final CircuitKey owner;
	private MultiCastCircuitModuleTable module;
	private final WidgetBinder sink;
}
