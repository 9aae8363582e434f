package unnamed;

/** Defines an enumeration of CtuTypes. */
public final class CtuType extends NamedValue {

    public static final CtuType CTU_A = new CtuType("CTU_A", 0x0000);

    public static final CtuType CTU_B = new CtuType("CTU_B", 0x0100);

    private CtuType(String name, int value) {
        super(name, value);
    }

    /** The bits this CTU adds to a context's flags. */
    public final int code() {
        return getValue();
    }

    public static CtuType fromValue(int ctuType) {
        // Only bits 8 to 11 are compared, so 0x0105 gives CTU_B and 0x0200 gives null.
        final int masked = 0xF00 & ctuType;
        if (masked == CTU_A.getValue()) {
            return CTU_A;
        }
        if (masked == CTU_B.getValue()) {
            return CTU_B;
        }
        return null;
    }
}
