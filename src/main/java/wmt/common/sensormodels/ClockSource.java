package wmt.common.sensormodels;

import unnamed.LocalizedText;

/**
 * Closed set of clock sources; the private constructor limits instances to the three constants, so
 * identity comparison works.
 */
public final class ClockSource {

    /**
     * NONE: Indicates a clock source is not selected.
     */
    public static final ClockSource NONE = new ClockSource("None", 0);

    /**
     * The name is localized once, when the class loads.
     */
    public static final ClockSource PRIMARY = new ClockSource(
        LocalizedText.primaryClockSourceName.format(new String[0]), 1
    );

    public static final ClockSource SECONDARY = new ClockSource(
        LocalizedText.secondaryClockSourceName.format(new String[0]), 2
    );

    /**
     * Name of the Clock Source.
     */
    private final String name;

    /**
     * Unique value which represents the clock source.
     */
    private final int value;

    /**
     * Constructor
     *
     * @param forName clock source name
     * @param forValue unique value of clock source
     */
    private ClockSource(String forName, int forValue) {
        // Checked only when assertions are enabled; a null name would otherwise surface later
        // through toString.
        assert forName != null;

        name = forName;
        value = forValue;
    }

    /**
     * Returns the clock source name.
     */
    public final String toString() {
        return name;
    }

    /**
     * Returns the Clock source value
     */
    public final int getValue() {
        return value;
    }

    /**
     * Returns the Clock source object corresponding to the given value
     */
    public static ClockSource fromValue(int value) {
        final ClockSource cs;
        // Values 0 to 2 map to the constants; anything else throws, so a new source needs a
        // constant and a case here.
        switch (value) {
            case 0: cs = NONE;      break;
            case 1: cs = PRIMARY;   break;
            case 2: cs = SECONDARY; break;
            default:
                throw new IllegalArgumentException(new StringBuffer().append("'NpcTdmClockSource '")
                    .append(value).append("' not supported").toString());
        }
        return cs;
    }
}
