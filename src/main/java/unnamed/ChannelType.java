/*
 * Fixed set of named channel types, each with an integer code. fromCode maps a code back to its
 * type by looking only at the code's low four bits.
 */
package unnamed;

public final class ChannelType
extends NamedValue {
    /**
     * Codes run from 1 to 10 with 7 unused, and unknown takes 0.
     */
    public static final ChannelType TERMINAL = new ChannelType("TERMINAL", 1);
    public static final ChannelType CTU = new ChannelType("CTU", 2);
    public static final ChannelType SLOT = new ChannelType("SLOT", 3);
    public static final ChannelType ODU = new ChannelType("ODU", 4);
    public static final ChannelType PROT = new ChannelType("PROT", 5);
    public static final ChannelType RING = new ChannelType("RING", 6);
    public static final ChannelType ODUA = new ChannelType("ODUA", 8);
    public static final ChannelType ODUB = new ChannelType("ODUB", 9);
    public static final ChannelType IDU = new ChannelType("IDU", 10);
    /**
     * fromCode never returns unknown: a code whose low bits are 0 gives null.
     */
    public static final ChannelType unknown = new ChannelType("unknown", 0);

    private ChannelType(String string, int n) {
        super(string, n);
    }

    /** The bits this type adds to a context's flags. */
    public final int code() {
        return getValue();
    }

    /**
     * Example: 0x23 masked with 15 is 3, giving SLOT, and 17 masked is 1, giving TERMINAL; low
     * bits of 0, 7 or 11 to 15 give null.
     */
    public static ChannelType fromCode(int n) {
        int n2;
        // only the low four bits carry the type
        if ((n2 = 15 & n) == TERMINAL.getValue()) {
            return TERMINAL;
        }
        if (n2 == CTU.getValue()) {
            return CTU;
        }
        if (n2 == SLOT.getValue()) {
            return SLOT;
        }
        if (n2 == ODU.getValue()) {
            return ODU;
        }
        if (n2 == ODUA.getValue()) {
            return ODUA;
        }
        if (n2 == ODUB.getValue()) {
            return ODUB;
        }
        if (n2 == PROT.getValue()) {
            return PROT;
        }
        if (n2 == RING.getValue()) {
            return RING;
        }
        if (n2 == IDU.getValue()) {
            return IDU;
        }
        return null;
    }
}
