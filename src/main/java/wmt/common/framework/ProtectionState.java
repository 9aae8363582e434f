package wmt.common.framework;

import unnamed.DottedValue;
import unnamed.EnumBase;

/**
 * The role a terminal plays in a protected pair, as its unit config mode reads: none while it is
 * not paired, otherwise the primary or the secondary unit. The constants are compared by identity.
 */
public final class ProtectionState extends EnumBase implements StateProbe
{
    public static final ProtectionState NONE = new ProtectionState("None", 0);

    public static final ProtectionState PRIMARY = new ProtectionState("Primary", 1);

    public static final ProtectionState SECONDARY = new ProtectionState("Secondary", 2);

    /** The state in which the second side of a pair is the one selected. */
    public static final ProtectionState selectedState = SECONDARY;

    /** Decodes the unit config mode. */
    public static final unnamed.EnumTable TYPE = new unnamed.EnumTable("ProtectionState", ProtectionState.class, null);

    /** The index of the terminal-wide unit config mode, which has a single instance. */
    public static final DottedValue DEFAULT = new DottedValue();

    private ProtectionState(String name, int code)
    {
        super(name, code);
    }
}
