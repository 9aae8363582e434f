/*
 * Typed enumeration of four RIP modes with indexes 0 to 3. Each mode shows its label through
 * toString, and an EnumTable named RipModeType describes the set.
 */
package unnamed;

public final class RipMode extends EnumBase {
    public static final RipMode DISABLED = new RipMode(0, Messages.disabledText.join(), (byte) 0);
    public static final RipMode RIP_V1 = new RipMode(1, "RIPv1", (byte) 0);
    public static final RipMode RIP_V2 = new RipMode(2, "RIPv2", (byte) 0);
    public static final RipMode RIP_OTHER = new RipMode(3, LocalizedText.ripv2Broadcast.join(), (byte) 0);
    /** The mode a new interface starts with: RIP disabled. */
    public static final RipMode DEFAULT = DISABLED;
    /**
     * Static fields initialise in textual order, so the four constants exist before this table is
     * created. The component type of a RipMode array is RipMode.class.
     */
    public static final EnumTable RIP_MODE_TYPE = new EnumTable("RipModeType",
        (new RipMode[0]).getClass().getComponentType(), new IntEnumFactory());
    private final String label;

    private RipMode(int index, String actualString, byte unused) {
        super(actualString, index);
        assert actualString != null;
        label = actualString;
    }

    @Override
    public final String toString() {
        return label;
    }

    RipMode(int index, String text) {
        this(index, text, (byte) 0);
    }
}
