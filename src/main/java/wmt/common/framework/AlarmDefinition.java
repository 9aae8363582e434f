/*
 * One alarm that the objects file defines: the event OID it is raised under, its name, its index
 * in the alarm state bytes (also its code), whether it is shown, its severity and the URL of its
 * description. It is an attribute of the definitions, with the OID's dotted form as its id.
 * Alarms are ordered by index, then by name.
 */
package wmt.common.framework;

import java.net.URL;

public final class AlarmDefinition extends Attribute implements Comparable
{
    private final EventOID oid;

    private final String name;

    private final int index;

    private final boolean enabled;

    private final Severity severity;

    private final URL descriptionURL;

    public AlarmDefinition(EventOID oid, String name, int index, boolean enabled, Severity severity, URL descriptionURL) {
        super(oid.getDotString());
        this.oid = oid;
        this.name = name;
        this.index = index;
        this.enabled = enabled;
        this.severity = severity;
        this.descriptionURL = descriptionURL;
    }

    public final EventOID getEventOID() {
        return oid;
    }

    public final EventOID getOid() {
        return oid;
    }

    public final String getName() {
        return name;
    }

    /** The text shown for the alarm: its name. */
    public final String getDescription() {
        return name;
    }

    /**
     * The text with which the terminal itself reports the alarm in its event log: the name the
     * objects file gives it.
     */
    public final String getDefaultDescription() {
        return name;
    }

    public final int getIndex() {
        return index;
    }

    public final int getCode() {
        return index;
    }

    /** False for an alarm that the objects file marks hidden. */
    public final boolean isEnabled() {
        return enabled;
    }

    public final Severity getSeverity() {
        return severity;
    }

    public final URL getDescriptionURL() {
        return descriptionURL;
    }

    public final int compareTo(Object other) {
        AlarmDefinition that = (AlarmDefinition) other;
        if (index != that.index)
            return index < that.index ? -1 : 1;
        return String.valueOf(name).compareTo(String.valueOf(that.name));
    }

    public String toString() {
        return name;
    }
}
