package wmt.common.framework;

/**
 * The protection mode of a link as its protection monitor reports and sets it: the operating
 * modes a user picks (transparent, routed, VLAN, sniffing, snooping, host, tagged or DPP VLAN, or
 * one of the custom capacity modes), the standby modes a protected pair runs in, and the roles a
 * slot takes in them. Each mode says whether it is custom, extended, restricted, read-only,
 * bandwidth-limited and active.
 */
public final class ProtectionMode
{
    private static final int CUSTOM_FLAG = 1;
    private static final int EXTENDED_FLAG = 2;
    private static final int RESTRICTED_FLAG = 4;
    private static final int READ_ONLY_FLAG = 8;
    private static final int BANDWIDTH_FLAG = 16;
    private static final int ACTIVE_FLAG = 32;

    public static final ProtectionMode NORMAL = new ProtectionMode("Normal", 0);
    public static final ProtectionMode TRANSPARENT = new ProtectionMode("Transparent", 0);
    public static final ProtectionMode ROUTED = new ProtectionMode("Routed", 0);
    public static final ProtectionMode VLAN = new ProtectionMode("VLAN", 0);
    public static final ProtectionMode SNIFFING = new ProtectionMode("Sniffing", 0);
    public static final ProtectionMode SNOOPING = new ProtectionMode("Snooping", 0);
    public static final ProtectionMode HOST = new ProtectionMode("Host", 0);
    public static final ProtectionMode TAG_VLAN = new ProtectionMode("Tag VLAN", 0);
    public static final ProtectionMode DPP_VLAN = new ProtectionMode("DPP VLAN", 0);

    /** The custom modes: each limits the link's bandwidth. */
    public static final ProtectionMode CUSTOM = new ProtectionMode("Custom", CUSTOM_FLAG | BANDWIDTH_FLAG);
    public static final ProtectionMode STANDARD = new ProtectionMode("Standard", CUSTOM_FLAG | BANDWIDTH_FLAG);
    public static final ProtectionMode EXTENDED = new ProtectionMode("Extended", CUSTOM_FLAG | EXTENDED_FLAG | BANDWIDTH_FLAG);
    public static final ProtectionMode CAPACITY_MODE = new ProtectionMode("Capacity", CUSTOM_FLAG | BANDWIDTH_FLAG);

    /** Modes a user may not put a link in; they are shown as they are. */
    public static final ProtectionMode RESERVED = new ProtectionMode("Reserved", READ_ONLY_FLAG);
    public static final ProtectionMode BLOCKED = new ProtectionMode("Blocked", READ_ONLY_FLAG);

    /** The standby modes of a protected pair: the only ones a restricted monitor admits. */
    public static final ProtectionMode PROTECTION = new ProtectionMode("Protection", RESTRICTED_FLAG | ACTIVE_FLAG);
    public static final ProtectionMode PROTECTED = new ProtectionMode("Protected", RESTRICTED_FLAG | ACTIVE_FLAG);
    public static final ProtectionMode FIRST = new ProtectionMode("First", ACTIVE_FLAG);
    public static final ProtectionMode SECOND = new ProtectionMode("Second", ACTIVE_FLAG);
    public static final ProtectionMode FIRST_PROTECTED = new ProtectionMode("First protected", RESTRICTED_FLAG | ACTIVE_FLAG);
    public static final ProtectionMode SECOND_PROTECTED = new ProtectionMode("Second protected", RESTRICTED_FLAG | ACTIVE_FLAG);

    /** The roles a slot takes in a protected pair. */
    public static final ProtectionMode PRIMARY = new ProtectionMode("Primary", ACTIVE_FLAG);
    public static final ProtectionMode SECONDARY = new ProtectionMode("Secondary", ACTIVE_FLAG);
    public static final ProtectionMode ALTERNATE_PRIMARY = new ProtectionMode("Alternate primary", ACTIVE_FLAG);

    /** The custom modes offered in the standard scopes. */
    public static final ProtectionMode[] STANDARD_MODES = new ProtectionMode[] { STANDARD, CAPACITY_MODE };

    /** The custom modes offered in the basic and extended scopes. */
    public static final ProtectionMode[] ALTERNATE_MODES = new ProtectionMode[] { STANDARD, EXTENDED, CAPACITY_MODE };

    private final String name;
    private final int flags;

    private ProtectionMode(String name, int flags)
    {
        this.name = name;
        this.flags = flags;
    }

    /** Whether this is one of the custom modes chosen from the mode list. */
    public final boolean isCustom()
    {
        return (flags & CUSTOM_FLAG) != 0;
    }

    /** Whether only the extended settings decide where this mode may be chosen. */
    public final boolean isExtended()
    {
        return (flags & EXTENDED_FLAG) != 0;
    }

    /** Whether this mode is one that a restricted monitor admits and others refuse. */
    public final boolean isRestricted()
    {
        return (flags & RESTRICTED_FLAG) != 0;
    }

    /** Whether the settings of a link in this mode are shown but not changed. */
    public final boolean isReadOnly()
    {
        return (flags & READ_ONLY_FLAG) != 0;
    }

    /** Whether this mode limits the link's bandwidth, so that the bandwidth settings show. */
    public final boolean hasBandwidth()
    {
        return (flags & BANDWIDTH_FLAG) != 0;
    }

    /** Whether protection is in force in this mode. */
    public final boolean isActive()
    {
        return (flags & ACTIVE_FLAG) != 0;
    }

    public final String toString()
    {
        return name;
    }
}
