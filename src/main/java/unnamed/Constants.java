package unnamed;

/**
 * Shared enumeration literals: the security modes the terminal reports (basic and secure), the
 * disabled and passive states, the primary, secondary and tertiary key slots of an action, and
 * the default key of a lookup. Encodings the terminal sends that no literal covers are made by
 * ItemFactory2 with an empty description.
 */
public final class Constants extends EnumBase {

    /** Enum type descriptor. */
    public static final EnumTable TYPE = new EnumTable(LocalizedText.securityMode.join(new String[0]),
            clazz(), new ItemFactory2());

    public static final Constants BASIC = new Constants("Basic", 0, "");
    public static final Constants SECURE = new Constants("Secure", 1, "");
    public static final Constants DISABLED = new Constants("Disabled", 2, "");
    public static final Constants PASSIVE = new Constants("Passive", 3, "");
    public static final Constants PRIMARY = new Constants(LocalizedText.primary.join(new String[0]), 4, "");
    public static final Constants SECONDARY = new Constants(LocalizedText.secondary.join(new String[0]), 5, "");
    public static final Constants TERTIARY = new Constants("Tertiary", 6, "");
    public static final Constants DEFAULT_KEY = new Constants("Default", 7, "");

    /** The security modes are the type's values, the ones Secure Management offers; the keys are not. */
    static {
        EnumBase.register(new Constants[] { BASIC, SECURE, DISABLED, PASSIVE }, clazz());
    }

    /** Text that describes the literal; empty for literals made from an unknown encoding. */
    private final String description;

    Constants(String name, int code, String description) {
        super(name, code);
        this.description = description;
    }

    /** The encoding, as the terminal sends it. */
    public final int intValue() {
        return getCode();
    }

    public String toString() {
        return description.length() == 0 ? getName() : getName() + " (" + description + ")";
    }

    private static Class clazz() {
        return new Constants[0].getClass().getComponentType();
    }
}
