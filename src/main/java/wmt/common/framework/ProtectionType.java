/*
 * The kinds of protection that pair two links or slots, as the terminal codes them in
 * PROT_CONFIG_PROTECTION_TYPE (intValue). A protected kind switches traffic between a primary and
 * a secondary path; the kinds the protection plug-in handles (revertive, non-revertive and manual
 * switching) also come as ring variants, for pairs whose members are rings or protections, and as
 * cascaded variants, for a pair that has another protection in place of one member. The constants
 * are compared by identity and ordered by code, then plain before ring, then plain before
 * cascaded.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProtectionType implements Comparable, PropertyKey, ExecutionMode, MachineMode, FieldGroup, VersionTag, portal.publishers.Converter, ItemType
{
    private static final List variants = new ArrayList();

    public static final ProtectionType NONE = new ProtectionType(0, "None", null, null, false, false, false, false, true);

    public static final ProtectionType REVERTIVE = new ProtectionType(1, "Revertive", "Primary", "Secondary", true, true, false, false, false);

    public static final ProtectionType NON_REVERTIVE = new ProtectionType(2, "Non-revertive", "Primary", "Secondary", true, true, false, false, false);

    public static final ProtectionType MANUAL = new ProtectionType(3, "Manual", "Primary", "Secondary", true, true, false, false, false);

    public static final ProtectionType SPLIT = new ProtectionType(4, "Split", "Main", "Alternate", true, false, false, true, false);

    public static final ProtectionType COMBINED = new ProtectionType(5, "Combined", "Primary", "Secondary", true, false, false, false, true);

    public static final ProtectionType MERGED = new ProtectionType(6, "Merged", "Primary", "Secondary", true, false, false, false, true);

    public static final ProtectionType STANDARD = new ProtectionType(7, "Standard", "Primary", "Secondary", true, false, false, false, false);

    public static final ProtectionType ETH_PAIR = new ProtectionType(8, "Ethernet pair", "Primary", "Secondary", true, false, false, false, true);

    public static final ProtectionType UNAVAILABLE = new ProtectionType(9, "Unavailable", null, null, false, false, false, false, true);

    public static final ProtectionType UNPROTECTED = new ProtectionType(10, "Unprotected", null, null, false, false, false, false, true);

    /**
     * The kind a new pairing gets when nothing else is chosen.
     */
    public static final ProtectionType DEFAULT = REVERTIVE;

    /**
     * The six kinds a terminal reports as supported when it does not say otherwise.
     */
    public static final ProtectionType FIRST_SUPPORTED = NONE;

    public static final ProtectionType SECOND_SUPPORTED = REVERTIVE;

    public static final ProtectionType THIRD_SUPPORTED = NON_REVERTIVE;

    public static final ProtectionType FOURTH_SUPPORTED = MANUAL;

    public static final ProtectionType FIFTH_SUPPORTED = SPLIT;

    public static final ProtectionType SIXTH_SUPPORTED = STANDARD;

    static {
        // The ring and cascaded variants of the plug-in kinds.
        ProtectionType[] plugin = { REVERTIVE, NON_REVERTIVE, MANUAL };
        for (int i = 0; i < plugin.length; i++) {
            ProtectionType t = plugin[i];
            new ProtectionType(t.code, t.displayName, t.primaryName, t.secondaryName, true, true, true, false, false);
            new ProtectionType(t.code, t.displayName, t.primaryName, t.secondaryName, true, true, false, true, false);
            new ProtectionType(t.code, t.displayName, t.primaryName, t.secondaryName, true, true, true, true, false);
        }
    }

    private final int code;

    private final String displayName;

    private final String primaryName;

    private final String secondaryName;

    private final boolean isProtected;

    private final boolean pluginSupported;

    private final boolean ring;

    private final boolean cascaded;

    /**
     * A restricted kind is set by the terminal itself and cannot be chosen by the user.
     */
    private final boolean restricted;

    private ProtectionType(int code, String displayName, String primaryName, String secondaryName, boolean isProtected,
            boolean pluginSupported, boolean ring, boolean cascaded, boolean restricted) {
        this.code = code;
        this.displayName = displayName;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.isProtected = isProtected;
        this.pluginSupported = pluginSupported;
        this.ring = ring;
        this.cascaded = cascaded;
        this.restricted = restricted;
        variants.add(this);
    }

    private ProtectionType variant(boolean withRing, boolean withCascade) {
        if (ring == withRing && cascaded == withCascade)
            return this;
        for (Iterator it = variants.iterator(); it.hasNext();) {
            ProtectionType t = (ProtectionType) it.next();
            if (t.code == code && t.ring == withRing && t.cascaded == withCascade)
                return t;
        }
        // Kinds without such a variant stay as they are.
        return this;
    }

    /**
     * Reads a kind as the terminal codes it: the plain kind with that code, null for an unknown
     * code or no value.
     */
    public final Object transform(Object value) {
        if (!(value instanceof Number))
            return null;
        for (Iterator it = variants.iterator(); it.hasNext();) {
            ProtectionType t = (ProtectionType) it.next();
            if (t.code == ((Number) value).intValue() && !t.ring && !t.cascaded)
                return t;
        }
        return null;
    }

    /** Writes a kind back as the terminal codes it. */
    public final Object forward(Object value) {
        return new unnamed.IntHolder(((ProtectionType) value).code);
    }

    public final int intValue() {
        return code;
    }

    public final String getDisplayName() {
        return ring ? displayName + " (ring)" : displayName;
    }

    /**
     * The names of the two paths; a kind that protects nothing has none.
     */
    public final String getPrimaryName() {
        return primaryName;
    }

    public final String getSecondaryName() {
        return secondaryName;
    }

    /**
     * The kind's name, as the status of its primary member shows it.
     */
    public final String getShortName() {
        return getDisplayName();
    }

    /**
     * The kind's name with the role of the secondary member, as that member's status shows it; a
     * kind that protects nothing has no roles and gives its name alone.
     */
    public final String getLongName() {
        return secondaryName == null ? getDisplayName() : getDisplayName() + " (" + secondaryName + ")";
    }

    /**
     * The role label of the member that carries the traffic when the pair is in its normal state.
     */
    public final String getActiveLabel() {
        return primaryName;
    }

    /**
     * The role label of the standby member.
     */
    public final String getInactiveLabel() {
        return secondaryName;
    }

    /**
     * The roles of a kind that does not switch (one that protects nothing, or the terminal's own
     * fixed kinds) are not shown.
     */
    public final boolean isSuppressed() {
        return !isPlanActive();
    }

    /**
     * The kinds of the protection plug-in are an option: the member carrying the traffic moves as
     * they switch, so their fixed role labels are shown only while the context is not active.
     */
    public final boolean isOptional() {
        return pluginSupported;
    }

    public final boolean isProtected() {
        return isProtected;
    }

    public final boolean isEnabled() {
        return isProtected;
    }

    /**
     * True for a kind that protects nothing, so a protected slot with it shows as disabled.
     */
    public final boolean isDisabled() {
        return !isProtected;
    }

    /**
     * A plan is active when it protects and switches: the terminal's own fixed kinds do not.
     */
    /** Whether the plan keeps one value for both of its paths: all but the split plan. */
    public final boolean isSingleValued() {
        return this != SPLIT;
    }

    public final boolean isActive() {
        return isPlanActive();
    }

    /** Whether both paths are set up at once: protected plans other than the split one. */
    public final boolean isDualSource() {
        return isProtected && this != SPLIT;
    }

    /** Whether the terminal sets the plan itself, as part of its configuration. */
    public final boolean isConfiguration() {
        return restricted;
    }

    public final boolean isPlanActive() {
        return isProtected && !restricted;
    }

    public final boolean isPluginSupported() {
        return pluginSupported;
    }

    public final boolean isRing() {
        return ring;
    }

    public final boolean isCascaded() {
        return cascaded;
    }

    /**
     * A plain pairing of two members: protected, neither ring nor cascaded.
     */
    public final boolean isSimple() {
        return isProtected && !ring && !cascaded;
    }

    public final boolean isRestricted() {
        return restricted;
    }

    /**
     * A fixed kind pairs its members in a way the user cannot switch over.
     */
    public final boolean isFixed() {
        return isProtected && !pluginSupported;
    }

    public final boolean isProtectable() {
        return !restricted;
    }

    public final ProtectionType withRingContext() {
        return variant(true, cascaded);
    }

    public final ProtectionType withoutRingContext() {
        return variant(false, cascaded);
    }

    /**
     * The kind a pairing takes when one of its members is replaced by another protection.
     */
    public final ProtectionType getSwitchPlan() {
        return variant(ring, true);
    }

    public final int compareTo(Object other) {
        ProtectionType that = (ProtectionType) other;
        if (code != that.code)
            return code - that.code;
        if (ring != that.ring)
            return ring ? 1 : -1;
        if (cascaded != that.cascaded)
            return cascaded ? 1 : -1;
        return 0;
    }

    public final String getName() {
        return getDisplayName();
    }

    /**
     * The pairing of the own member with its partner under this kind, each with its role; a kind
     * that protects nothing gives its name alone.
     */
    public final String describe(String partner, String own) {
        if (primaryName == null)
            return getDisplayName();
        return getDisplayName() + ": " + own + " (" + primaryName + "), " + partner + " (" + secondaryName + ")";
    }

    public final String toString() {
        return getDisplayName();
    }
}
