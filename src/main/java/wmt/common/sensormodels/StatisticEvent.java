/*
 * Holds one reported event: its definition (AlarmView), owner context, names, time, index range,
 * optional subsystem, codes and sequence. The constructor checks its arguments, derives a state
 * from the definition's severity and the active flag, and then derives a kind from that state and
 * the event OID. Only acknowledge changes the state afterwards, and getSeverity reports CLEARED
 * for a cleared event whatever the definition says.
 */
package wmt.common.sensormodels;

import unnamed.AlarmView;
import unnamed.ContextValidator;
import unnamed.StringUtils2;

import wmt.common.framework.ContextId;
import wmt.common.framework.ZonedDate;
import wmt.common.framework.EventOID;
import wmt.common.framework.EventState;
import wmt.common.framework.Severity;
import wmt.common.framework.UnitType;

public final class StatisticEvent {
	private final AlarmView source;
	private final ContextId owner;
	private final String sourceName;
	private final String valueName;
	private final ZonedDate value;
	private final int startIndex;
	private final int endIndex;
	private String subsystem;
	private final int label;
	private final int kind;
	private EventState state = EventState.INFORMATIONAL;
	private final String kindCode;
	private final int sequence;
	private static final EventOID eventOid = new EventOID("2.1");

	public StatisticEvent(AlarmView source, ContextId owner, String sourceName, boolean flag, String valueName, ZonedDate value, int startIndex, int endIndex, String subsystem,
			String kindCode, int sequence, int label) {
		// source, owner, sourceName, valueName and value are required; subsystem and kindCode are
		// not checked here.
		ContextValidator.requireNonNullElements(new Object[] { source, owner, sourceName, valueName, value });

		// startIndex must be 0 or more; endIndex may be -1 or any value of 0 or more, so -1 passes
		// and -2 throws.
		if ((startIndex < 0) || (((endIndex < 0) && (endIndex != -1)))) {
			throw new IllegalArgumentException();
		}
		this.source = source;
		this.owner = owner;
		this.kindCode = kindCode;
		this.sourceName = sourceName;
		this.valueName = valueName;
		this.value = ((ZonedDate) value.clone());
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		// An empty subsystem is stored as null, so hasSubsystem is false in both cases.
		if ((subsystem == null) || (subsystem.length() < 1)) {
			this.subsystem = null;
		} else {
			this.subsystem = subsystem;
		}
		this.sequence = sequence;
		this.label = label;
		// INFORMATIONAL severity wins over the flag: such an event is neither ACTIVE nor CLEARED,
		// so its kind comes from the OID checks.
		if (this.source.getSeverity() == Severity.INFORMATIONAL)
			this.state = EventState.INFORMATIONAL;
		else if (flag) {
			this.state = EventState.ACTIVE;
		} else {
			this.state = EventState.CLEARED;
		}
		EventState currentState = this.state;
		// kind: 1 cleared, 3 the "2.1" event, 2 unit event, 0 anything else
		if (currentState == EventState.CLEARED)
			this.kind = 1;
		else if (source.getEventOID().equals(eventOid))
			this.kind = 3;
		else if (UnitType.hasEvents(source.getEventOID()))
			this.kind = 2;
		else
			this.kind = 0;
	}

	public final EventOID getEventOID() {
		return this.source.getEventOID();
	}

	public final String getName() {
		return this.source.getName();
	}

	public final Severity getSeverity() {
		// A cleared event reports Severity.CLEARED instead of the definition's severity.
		if (this.state == EventState.CLEARED)
			return Severity.CLEARED;
		return this.source.getSeverity();
	}

	public final int getStartIndex() {
		return this.startIndex;
	}

	public final int getEndIndex() {
		return this.endIndex;
	}

	public final String getSourceDisplayName() {
		// With no side name, the source name is returned unchanged.
		if (this.owner.getSideName().equals("")) {
			return this.sourceName;
		}
		StringBuffer buffer = new StringBuffer();
		String ODU = "";
		String sideName = this.owner.getSideName();
		// Side a maps to ODU 1 and side b to ODU 2; any other side fails the assertion when
		// assertions are enabled, and otherwise gets an empty prefix.
		if (sideName.equals("a"))
			ODU = "ODU 1";
		else if (sideName.equals("b")) {
			ODU = "ODU 2";
		} else if (!(assertionsDisabled)) {
			throw new AssertionError(new StringBuffer().append("unknown subslot id ").append(sideName).toString());
		}

		String str = this.sourceName;
		// A name starting with ODU loses its first four characters before formatting: side b with
		// ODU Fan gives ODU 2 followed by formatLabel of Fan. Such a name needs at least four
		// characters.
		if (!(str.startsWith("ODU"))) {
			return buffer.append(ODU).append(str).toString();
		}
		String val = str.substring(4, str.length());
		return buffer.append(ODU).append(StringUtils2.formatLabel(val)).toString();
	}

	public final String getValueName() {
		return this.valueName;
	}

	public final ZonedDate getValue() {
		return this.value;
	}

	public final boolean hasSubsystem() {
		// Checks for the empty string too, because setSubsystem stores its argument as given,
		// unlike the constructor.
		return ((this.subsystem != null) && (!(this.subsystem.equals(""))));
	}

	public final String getSubsystem() {
		return ((!(hasSubsystem())) ? null : this.subsystem);
	}

	public final EventState getState() {
		return this.state;
	}

	/** The definition the event was reported under, shown as its source. */
	public final AlarmView getSource() {
		return this.source;
	}

	/** The event's description, as the device or the definition gives it. */
	public final String getMessage() {
		return this.sourceName;
	}

	/** The detail text of the event, or null when it has none. */
	public final String getNote() {
		return getSubsystem();
	}

	/** When the event happened. */
	public final ZonedDate getTime() {
		return this.value;
	}

	public final int getKind() {
		return this.kind;
	}

	public final void acknowledge() {
		// Only ACTIVE moves to ACKNOWLEDGED; acknowledging twice, or acknowledging a cleared or
		// informational event, throws IllegalStateException.
		if (this.state == EventState.ACTIVE) {
			this.state = EventState.ACKNOWLEDGED;
			return;
		}
		throw new IllegalStateException();
	}

	public final String toString() {
		return this.source.getName();
	}

	public final String getKindCode() {
		return this.kindCode;
	}

	public final void setSubsystem(String subsystem) {
		// Stores null or empty text as given; getSubsystem still returns null for both.
		this.subsystem = subsystem;
	}

	public final int getSequence() {
		return this.sequence;
	}

	public final ContextId getOwner() {
		return this.owner;
	}

	public final int getLabel() {
		return this.label;
	}
	private static boolean assertionsDisabled;
	private static Class ownerRef;
	static {
		Class ownerClass = ownerRef;
		if (ownerClass == null) {
			ownerClass = new StatisticEvent[0].getClass().getComponentType();
			ownerRef = ownerClass;
		}

		// The flag is first set to whether assertions are wanted and then inverted, so it ends
		// true when assertions are off.
		assertionsDisabled = false;
		if (ownerClass.desiredAssertionStatus()) {
			assertionsDisabled = true;
		}

		assertionsDisabled = !(assertionsDisabled);
	}
}
