package wmt.common.framework;

import java.awt.Color;

import unnamed.LocalizedText;
import unnamed.Messages;
import syviza.definition.EnumValue;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

/**
 * Severity is an enumeration type for alarm severities. It also has localized
 * labels and color associations.
 * <p/>
 * NOTE: Severity order as seen here is critical and cannot be changed.
 */

public final class Severity extends IconEnum {
    /**
     * Private constructor.
     */
    private Severity(String name, IconResource icon, String toolTip,
                     Color color, int level, String descriptor) {
	// The name is matched by fromString, and the level is used by fromLevel.
	super(name, icon, toolTip);
	this.color = color;
	this.level = level;
	this.label = descriptor;
    }

    /**
     * Absolutely undetermined severity level.
     */
    public static final Severity a = new Severity(
	"Indeterminate", Icons.SEVERITY_INDETERMINATE,
	"Indeterminate event severity", Color.GRAY, 7, Messages.indeterminate.format(new String[0]));

    /**
     * Cleared severity level.
     */
    public static final Severity b = new Severity("Cleared",
	Icons.SEVERITY_CLEARED, "Cleared event",
	Color.GREEN, 6, Messages.cleared.format(new String[0]));

    /**
     * Information event severity.
     */
    public static final Severity c = new Severity(
	"Informational", Icons.SEVERITY_INFORMATIONAL,
	"Informational event", Color.WHITE, 5, Messages.informational.format(new String[0]));
    /**
     * Warning severity.
     */
    public static final Severity d = new Severity("Warning",
	Icons.SEVERITY_WARNING, "Warning event", Color.CYAN, 4, LocalizedText.warning.format(new String[0]));

    /**
     * Minor severity.
     */
    public static final Severity e = new Severity("Minor", Icons.SEVERITY_MINOR,
	"Minor event", Color.YELLOW, 3, Messages.minor.format(new String[0]));

    /**
     * Major severity.
     */
    public static final Severity f = new Severity("Major", Icons.SEVERITY_MAJOR,
	"Major event", Color.ORANGE, 2, Messages.major.format(new String[0]));

    /**
     * Critical severity.
     */
    public static final Severity g = new Severity("Critical", Icons.SEVERITY_CRITICAL,
	"Critical event", Color.RED, 1, Messages.critical.format(new String[0]));
    /**
     * Unknown severity.
     */
    public static final Severity h = new Severity(
	"Unknown", Icons.SEVERITY_INDETERMINATE, "Unknown event severity",
	Color.GRAY, 0, LocalizedText.unknownCapital.format(new String[0]));

    /*
     * The severities under the names their callers use.
     */
    public static final Severity INDETERMINATE = a;
    public static final Severity CLEARED = b;
    public static final Severity INFORMATIONAL = c;
    public static final Severity WARNING = d;
    public static final Severity MINOR = e;
    public static final Severity MAJOR = f;
    public static final Severity CRITICAL = g;
    public static final Severity UNKNOWN = h;

    /**
     * Shared severity converter.
     */
    public static final portal.publishers.Converter comparator = new SeverityConverter();

    /**
     * Get an event type from the match string. A match is case insensitive.
     *
     * @param match must (upper case version of) the enumerated value name.
     * @return an event type.
     * @throws IllegalArgumentException if no such type exists.
     */
    public static Severity fromString(String match) {
	// values() leaves out the Unknown severity h, so fromString never returns it.
	EnumValue[] values = a.values();
	// Lowercasing first lets the two alias spellings match whatever their case.
	match = match.toLowerCase();
	if ("indetermined".equals(match)) {
	    return a;
	} else if ("information".equals(match)) {
	    return c;
	}
	for (int i = 0; i < values.length; ++i) {
	    if (values[i].getName().equalsIgnoreCase(match)) {
		return (Severity) values[i];
	    }
	}
	// A null match throws NullPointerException at toLowerCase before this point is reached.
	throw new IllegalArgumentException("Unknown severity " + match);
    }

    /**
     * Get the severity from an int event severity level.
     */
    public static Severity fromLevel(int value) {
        // Level 1 is Critical and 6 is Cleared; 7, 0 and every other value give Indeterminate,
        // never Unknown.
        switch (value) {
            case 1:
                return g;
            case 2:
                return f;
            case 3:
                return e;
            case 4:
                return d;
            case 5:
                return c;
            case 6:
        	return b;
            default:
                return a;
        }
    }

    /**
     * Get the level.
     */
    public final int getLevel() {
        return level;
    }

    protected final EnumValue[] values() {
	// The order is fixed by the class note and should not be changed.
	return new EnumValue[]{a, b, c, d, e, f, g};
    }

    /**
     * Get the color associated with this severity.
     */
    public final Color getColor() {
        return color;
    }
    
    public final String getDisplayName() {
      if (this == Severity.b) {
        // Cleared is shown as "No alarms" here; getLabel and toString still return the localized
        // label.
        return "No alarms";
      }
      return label;
    }

    /**
     * Get the label associated with this severity.
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Get the description tagged as terminal alarm severity.
     */
    public final String getTerminalDescription() {
	String val = getDescription();
	// Suffixes are stripped in order; for example "Minor event" becomes "Minor (terminal alarm
	// severity)".
	val = stripSuffix(val, " severity");
	val = stripSuffix(val, " event");
	return val + " (terminal alarm severity)";
    }

    /**
     * String helper method.
     */
    private static String stripSuffix(String name,
                                      String suffix) {
        // Only a trailing match is removed, and at most once.
        if (name.endsWith(suffix)) {
            return name.substring(0, name.length()-suffix.length());
        } else {
            return name;
        }
    }

    /**
     * Check if this severity sorts after the other one.
     */
    public final boolean isGreaterThan(Severity other) {
        // Uses the ordering from IconEnum.
        return compareTo(other) > 0;
    }

    /**
     * Whether this severity covers the other one: each severity covers only its own level, so an
     * informational event's severity includes INFORMATIONAL and an alarm's does not.
     */
    public final boolean includes(Severity other) {
        return other != null && this.level == other.level;
    }

    /**
     * Get this severity's text.
     */
    public final String toString() {
        return label;
    }

    /*
     * Attributes.
     */

    private final Color color;

    private final int level;

    private String label;
}
