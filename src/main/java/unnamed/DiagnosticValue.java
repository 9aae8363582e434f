package unnamed;

/**
 * The diagnostic mode of one side of a ring: unset until read, none, the default mode, or alarm.
 * Values are shared, so they may be compared by identity.
 */
public final class DiagnosticValue extends EnumBase {

    public static final DiagnosticValue UNSET = new DiagnosticValue("Unset", -1);

    public static final DiagnosticValue NONE = new DiagnosticValue("None", 0);

    public static final DiagnosticValue DEFAULT = new DiagnosticValue("Default", 1);

    public static final DiagnosticValue ALARM = new DiagnosticValue("Alarm", 2);

    /** The instance under which the ring's diagnostic objects are read. */
    public static final DottedValue DEFAULT_VALUE = new DottedValue(0);

    private DiagnosticValue(String name, int code) {
        super(name, code);
    }

    /**
     * The mode with the given encoding.
     */
    public static DiagnosticValue fromValue(int value) {
        return (DiagnosticValue) lookup(DiagnosticValue.class, value);
    }

    /**
     * The modes a user can choose for a side, in code order: every mode but the unset one.
     */
    public static Object[] createUnset() {
        return new Object[] { NONE, DEFAULT, ALARM };
    }
}
