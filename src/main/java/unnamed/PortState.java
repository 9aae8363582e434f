package unnamed;

import portal.publishers.ValueTable;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextSide;
import wmt.common.framework.UnitType;
import syviza.definition.SlotAttributes;

public final class PortState {

	private final ValueTable source;
	private final ContextId context;
	private final Scope snapshot;

	public PortState(ValueTable source,
			ContextId context, Scope snapshot) {
		this.source = source;
		this.context = context;

		this.snapshot = snapshot.withFramework(this.context);

	}

	public final StatusLevel getStatus() {
		return getStatus(this.context.getSide());
	}

	/**
	 * Without a source the status is STARTED; otherwise the slot status is used, except for
	 * per-side engineering adapters.
	 */
	public final StatusLevel getStatus(ContextSide side) {
		if (this.source == null) {
			return StatusLevel.STARTED;
		}

		// Obtain the last received status
		SlotStatus status = SlotStatus.fromValue(((SlotStatus) this.source.getValue(
				SlotAttributes.slotConfigStatus)).intValue());

		AdapterType linkType = getLinkState();
		NamedItem result = status;

		// Engineering adapters report a separate status for each side
		if (linkType.isEngineering() && status == SlotStatus.PER_SIDE) {
			SideStatus selectA = SideStatus.fromValue(((IntHolder) this.source.getValue(
					SlotAttributes.sideAStatus))
					.intValue());

			SideStatus selectB = SideStatus.fromValue(((IntHolder) this.source
					.getValue(SlotAttributes.sideBStatus))
					.intValue());

			// This preference forces both sides to READY regardless of the reported values.
			if (wmt.common.app.AppPreferences.isEngOduReady()) {
				selectA = SideStatus.READY;
				selectB = SideStatus.READY;
			}

			if (side == ContextSide.A) {
				result = selectA;
			} else if (side == ContextSide.B) {
				result = selectB;
			} else {
				// For no particular side, an asymmetric profile whose sides differ reports side B,
				// otherwise side A.
				result = linkType.getProfile().isAsymmetric()
						&& !selectA.matches(selectB) ? selectB : selectA;
			}

		}

		return StatusLevel.fromSource(result);
	}

	/**
	 * An empty slot reports NONE no matter what detected type is stored.
	 */
	public final AdapterType getLinkState() {
		if (this.source == null) {
			return AdapterType.NONE;
		}

		if (source
				.getValue(SlotAttributes.slotConfigStatus) == SlotStatus.EMPTY) {
			return AdapterType.NONE;
		}

		return (AdapterType) source.getValue(
				SlotAttributes.slotConfigDetectedType);
	}

	public final UnitType getPrimaryType() {
		if (this.source == null) {
			return UnitType.NONE;
		}

		return (UnitType) this.source
				.getValue(Factories.primaryType);

	}

	public final UnitType getSecondaryType() {
		if (this.source == null) {
			return UnitType.NONE;
		}

		return (UnitType) this.source
				.getValue(Factories.secondaryType);

	}

	/**
	 * Determines whether the detected adapter type matches the expected
	 * adapter type.
	 * 
	 * @return <code>true</code> if there is no source or both types are the
	 *         same.
	 */
	public final boolean isConsistent() {

		// Types are compared by identity, so this relies on each type existing as a single
		// instance.
		return source == null ? true : (source
				.getValue(SlotAttributes.slotConfigDetectedType)) == (source
				.getValue(SlotAttributes.slotConfigExpectedType));
	}

	/**
	 * Stores the detected adapter type as the expected one, flushes the
	 * snapshot when that changed and notifies the listeners of the primary
	 * type.
	 */
	public void notifyChanged() {
		AdapterType state = (AdapterType) this.source
				.getValue(SlotAttributes.slotConfigDetectedType);
		boolean isFlushRequired;

		// setValue returning true means the expected type changed, which requires the snapshot to
		// be flushed.
		isFlushRequired = this.source.setValue(
				SlotAttributes.slotConfigExpectedType,
				state);

		if (isFlushRequired) {
			this.snapshot.withFramework(this.context).flush();
		}

		// Listeners are notified even when the expected type did not change.
		ListenerRegistry2.getInstance().fireEvent(
				this.getPrimaryType(),
				this.snapshot);

	}

	public String getLabel() {
		// A context the radio reports no slot row for (the idu, the terminal), or whose row holds
		// no label, is labelled by its display name.
		String label = this.source == null ? null : (String) this.source.getValue(SlotAttributes.label);
		return label != null ? label : this.context.getDisplayName();
	}

	public boolean isAlarmed() {
		return !isConsistent() || !getStatus().isNormal();
	}

	public final ContextId getContext() {
		return context;
	}

	public final ComponentInfo toComponentInfo() {
		return new ComponentInfo(this.context,
				this.getSecondaryType(), this.getPrimaryType(),
				new ScopedMap(getStatus(), getStatus(ContextSide.A), getStatus(ContextSide.B)),
				isAlarmed());
	}

	/** The unit type the slot holds: its primary type. */
	public final UnitType getUnitType() {
		return getPrimaryType();
	}

	/** The slot's status, for no particular side: as getStatus. */
	public final StatusLevel getStatusLevel() {
		return getStatus();
	}

	/** The component entry of the slot: as toComponentInfo. */
	public final ComponentInfo toInfo() {
		return toComponentInfo();
	}

	/** The row the slot's state is read from; null when there is none. */
	public final ValueTable getSource() {
		return source;
	}

	/** Whether a unit sits in the slot: its row is known and does not report the slot empty. */
	public final boolean isPresent() {
		return source != null
				&& source.getValue(SlotAttributes.slotConfigStatus) != SlotStatus.EMPTY;
	}

	/** Whether the slot holds a unit that is ready to be worked with. */
	public final boolean isAvailable() {
		return isPresent() && getStatus().isReady();
	}

	/** Whether the slot holds a unit that is ready to be worked with, as isAvailable. */
	public final boolean isEnabled() {
		return isAvailable();
	}

	/** Whether the slot holds the unit it expects and reports a normal status: it is not alarmed. */
	public final boolean isPrimary() {
		return !isAlarmed();
	}

	/** Whether the slot's state is known: it has a row to read it from. */
	public final boolean isKnown() {
		return source != null;
	}

	/** The unit type the slot holds, as getPrimaryType. */
	public final UnitType getType() {
		return getPrimaryType();
	}

	/** The unit type the slot holds, as getPrimaryType. */
	public final UnitType get() {
		return getPrimaryType();
	}

	/** The unit type the slot is to hold, as getPrimaryType. */
	public final UnitType getTarget() {
		return getPrimaryType();
	}

	/** The unit type last stored for the slot, as getSecondaryType. */
	public final UnitType getSnapshot() {
		return getSecondaryType();
	}

	/** The component entry of the slot, as toComponentInfo. */
	public final ComponentInfo getComponent() {
		return toComponentInfo();
	}

	/** The slot's module: this state, which tells whether a unit is present and which it is. */
	public final PortState getModule() {
		return this;
	}

	/** The slot's configuration state: this state, enabled while its unit is ready. */
	public final PortState getConfig() {
		return this;
	}

	/** The slot's port details: this state, enabled while its unit is ready. */
	public final PortState getDetails() {
		return this;
	}

	/** The slot's options: this state, enabled while its unit is ready. */
	public final PortState getOptions() {
		return this;
	}

	/** The component entry of the slot, whose id names it, as toComponentInfo. */
	public final ComponentInfo getEntity() {
		return toComponentInfo();
	}

	/** Whether the slot's unit is enabled, as isEnabled. */
	public final boolean getValue() {
		return isEnabled();
	}

	/** The status of the slot as a whole, as getStatus. */
	public final StatusLevel getCommonState() {
		return getStatus();
	}

	/** The status of one end of the slot: side A or B, or the whole slot for the common end. */
	public final StatusLevel getEndpointState(wmt.common.framework.Endpoint endpoint) {
		if (endpoint == wmt.common.framework.Endpoint.SIDE_A) {
			return getStatus(ContextSide.A);
		}
		if (endpoint == wmt.common.framework.Endpoint.SIDE_B) {
			return getStatus(ContextSide.B);
		}
		return getStatus();
	}

	/** The adapter the slot is configured with, as getLinkState. */
	public final AdapterType getConfiguration() {
		return getLinkState();
	}

	/** The status the slot reports for its module; EMPTY when the slot has no row. */
	public final SlotStatus getState() {
		if (this.source == null) {
			return SlotStatus.EMPTY;
		}
		return (SlotStatus) this.source.getValue(SlotAttributes.slotConfigStatus);
	}

	/** The protection plan the slot heads for the sides of its unit; NONE while it heads none. */
	public final wmt.common.framework.ProtectionType getPlan() {
		return SlotProtectionManager.getInstance(this.snapshot).getProtectionInfo2(this.context).getPlan();
	}

}
