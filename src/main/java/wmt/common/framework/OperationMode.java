package wmt.common.framework;

import unnamed.EnumBase;

/**
 * The mode an Ethernet port operates in, as the radio encodes it; code 0 is a port that does
 * not operate. MODE_C ports refuse frames that are only tagged; MODE_E ports may share a buffer.
 */
public final class OperationMode extends EnumBase
{
    public static final OperationMode MODE_C = new OperationMode("C", 1);

    public static final OperationMode MODE_E = new OperationMode("E", 2);

    /**
     * The protection plan that pairs slots alone (the Ethernet pair of two slots); a slot under it
     * may still be protected further.
     */
    public static final ProtectionType slotOnly = ProtectionType.ETH_PAIR;

    OperationMode(String name, int code)
    {
        super(name, code);
    }

    /** Whether a port in this mode operates at all. */
    public final boolean isActive()
    {
        return getCode() != 0;
    }
}
