package unnamed;

/**
 * How long a cached value is kept before it is read again, as an enumeration; encodings that no
 * constant names are built on demand. The shared index holders IMMEDIATE and DAILY are the
 * selection indexes for the first two choices, so a selection can be compared with them by
 * identity.
 */
public final class CacheTimeout extends EnumBase {

    /** Index of the choice that reads the value again at once. */
    public static final IntHolder IMMEDIATE = IntHolder.ZERO;

    /** Index of the choice that keeps the value for a day. */
    public static final IntHolder DAILY = IntHolder.ONE;

    public CacheTimeout(String name, int code) {
        super(name, code);
    }
}
