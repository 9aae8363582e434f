/*
 * Defines a closed set of ProtectionMode constants, each pairing a PaneTriple of messages with an
 * array of EthernetVlanPortSet and a SelectionMode. Group constants use SelectionMode.NONE, while
 * MODE_A to MODE_D carry a real mode and are reached through fromMode. The find methods scan the
 * port sets in array order and return the first non-null answer, so earlier sets win when two
 * cover the same port. Classification methods compare by identity against the constants, which
 * works because the constructors are private and no other instances can be made.
 */
package unnamed;

import java.util.MissingResourceException;

public final class ProtectionMode {
    /**
     * The descriptor's first message is the label, the second the description and the third the
     * help text; a null slot means that text is absent.
     */
    public static final ProtectionMode DEFAULT_GROUP = new ProtectionMode(new PaneTriple(
            LocalizedText.standardRac30, LocalizedText.standardRac60, LocalizedText.standardRac40), EthernetVlanPortSet.SINGLE);

    public static final ProtectionMode PRIMARY_GROUP = new ProtectionMode(new PaneTriple(
            LocalizedText.speedDuplex, null, LocalizedText.standAlone), EthernetVlanPortSet.PAIR);

    public static final ProtectionMode SECONDARY_GROUP = new ProtectionMode(new PaneTriple(
            Messages.secondaryGroupLabel, null, LocalizedText.startableStatistics), EthernetVlanPortSet.QUAD);

    public static final ProtectionMode TERTIARY_GROUP = new ProtectionMode(new PaneTriple(
            LocalizedText.starting, null, null), EthernetVlanPortSet.DUAL_ALT);

    public static final ProtectionMode QUATERNARY_GROUP = new ProtectionMode(new PaneTriple(
            LocalizedText.softwareChanged, null, null), EthernetVlanPortSet.TAGGED_MIX);

    public static final ProtectionMode ALT_DEFAULT_GROUP = new ProtectionMode(new PaneTriple(
            LocalizedText.standardRac30, LocalizedText.standardRac60, LocalizedText.standardRac40), EthernetVlanPortSet.TAGGED_EXT);

    public static final ProtectionMode ALT_SECONDARY_GROUP = new ProtectionMode(new PaneTriple(
            Messages.secondaryGroupLabel, null, LocalizedText.startableStatistics), EthernetVlanPortSet.MIXED);

    /**
     * MODE_A to MODE_D all reuse EthernetVlanPortSet.SINGLE, the same array DEFAULT_GROUP
     * holds, and differ only in their messages and SelectionMode.
     */
    public static final ProtectionMode MODE_A = new ProtectionMode(new PaneTriple(
            LocalizedText.notInVlanMembership, LocalizedText.westStatus, null), EthernetVlanPortSet.SINGLE, SelectionMode.SINGLE);

    public static final ProtectionMode MODE_B = new ProtectionMode(new PaneTriple(
            LocalizedText.portUsedForProtection, LocalizedText.clockwise, null), EthernetVlanPortSet.SINGLE, SelectionMode.MULTI);

    private static ProtectionMode MODE_C = new ProtectionMode(new PaneTriple(
            Messages.emptyString, LocalizedText.counterclockwise, null), EthernetVlanPortSet.SINGLE, SelectionMode.RANGE);

    private static ProtectionMode MODE_D = new ProtectionMode(new PaneTriple(
            LocalizedText.eastStatus, Messages.onlineCapital, null), EthernetVlanPortSet.SINGLE, SelectionMode.CUSTOM);

    public static final ProtectionMode SPECIAL_GROUP = new ProtectionMode(new PaneTriple(
            Messages.specialGroupLabel, null, LocalizedText.startableMonitors), EthernetVlanPortSet.TRIPLE);

    /**
     * Static fields are initialized in textual order, so this array must stay below every constant
     * it lists or it would capture nulls; it holds only the groups, never the mode constants.
     */
    public static final ProtectionMode[] ALL_TYPES = new ProtectionMode[]{
            DEFAULT_GROUP, PRIMARY_GROUP, SECONDARY_GROUP, TERTIARY_GROUP,
            QUATERNARY_GROUP, ALT_DEFAULT_GROUP, ALT_SECONDARY_GROUP, SPECIAL_GROUP};

    /**
     * fromMode searches this array and returns the first entry whose mode matches.
     */
    public static final ProtectionMode[] MODE_TYPES = new ProtectionMode[]{MODE_A, MODE_B, MODE_C, MODE_D};

    public static final ProtectionMode[] MODE_A_ONLY = new ProtectionMode[]{MODE_A};

    /** Every group, in the order a mode is looked up from a port table: ALL_TYPES. */
    public static final ProtectionMode[] ALL = ALL_TYPES;

    /** The group a chooser falls back to: DEFAULT_GROUP. */
    public static final ProtectionMode DEFAULT = DEFAULT_GROUP;

    /** The default group of a bridging component: the alternate default group. */
    public static final ProtectionMode BRIDGED = ALT_DEFAULT_GROUP;

    /** The group whose ports offer untagged frames only. */
    public static final ProtectionMode NO_DOT1Q = SPECIAL_GROUP;

    /** The groups that the alternate protection kinds allow. */
    public static final ProtectionMode[] alternateModes = new ProtectionMode[]{ALT_DEFAULT_GROUP, ALT_SECONDARY_GROUP};

    /** The groups that the other protection kinds allow. */
    public static final ProtectionMode[] standardModes = new ProtectionMode[]{
            DEFAULT_GROUP, PRIMARY_GROUP, SECONDARY_GROUP, TERTIARY_GROUP, QUATERNARY_GROUP, SPECIAL_GROUP};

    private final PaneTriple descriptor;

    private final EthernetVlanPortSet[] protections;

    private final SelectionMode mode;

    /**
     * Groups built this way get SelectionMode.NONE, so hasMode is false for them and fromMode
     * never returns them.
     */
    private ProtectionMode(PaneTriple descriptor, EthernetVlanPortSet[] protections) {
        this(descriptor, protections, SelectionMode.NONE);
    }

    private ProtectionMode(PaneTriple descriptor, EthernetVlanPortSet[] protections, SelectionMode mode) {
        this.descriptor = descriptor;
        this.protections = protections;
        this.mode = mode;
    }

    /**
     * Return a descriptive label of this group
     */
    public final String getLabel() {
        // Unlike getDescription and getHelp, a MissingResourceException from this lookup is not
        // caught and reaches the caller.
        return (descriptor.first.join(new String[0]));
    }

    /**
     * Return a printable representation of this group.
     */
    public final String toString() {
        return (getLabel());
    }

    /**
     * Return the protection types
     */
    public final EthernetVlanPortSet[] getProtections() {
        // Returns the stored array itself rather than a copy, and several constants share the same
        // EthernetVlanPortSet array.
        return (protections);
    }

    /**
     * Find the port mode for the specified port number
     */
    public final wmt.common.components.VlanMode findElement(int portNumber) {
        // Example: with protections [A, B] where only B knows port 5, A returns null and B's mode
        // is returned; an empty array yields null.
        for (int index = 0; index < protections.length; index++) {
            EthernetVlanPortSet ports = protections[index];
            wmt.common.components.VlanMode element = ports.getPortMode(portNumber);
            if (element != null) return (element);
        }
        return (null);
    }

    /**
     * Find the string label for the specified port number
     */
    public final String findString(int portNumber) {
        // Same first-non-null scan as findElement, asking each set for its port label.
        for (int index = 0; index < protections.length; index++) {
            EthernetVlanPortSet ports = protections[index];
            String element = ports.getPortLabel(portNumber);
            if (element != null) return (element);
        }
        return (null);
    }

    /**
     * Find the integer value for the specified port number.
     */
    public final Integer findInteger(int portNumber) {
        // Same scan using getPvid; a null result means no set knows the port, not a value of zero.
        for (int index = 0; index < protections.length; index++) {
            EthernetVlanPortSet ports = protections[index];
            Integer element = ports.getPvid(portNumber);
            if (element != null) return (element);
        }
        return (null);
    }

    /**
     * Whether any member of the set has explicit ports.
     */
    public final boolean isAnyEnabled() {
        // True as soon as one set reports explicit ports; an empty protections array gives false.
        for (int index = 0; index < protections.length; index++) {
            EthernetVlanPortSet ports = protections[index];
            if (ports.isExplicitPorts()) return (true);
        }
        return (false);
    }

    /**
     * Whether this is one of the alternate groups.
     */
    public final boolean isSpecialA() {
        return ((this == ALT_DEFAULT_GROUP)
                || (this == ALT_SECONDARY_GROUP));
    }

    /**
     * Whether this is one of the multi, range or custom mode groups.
     */
    public final boolean isSpecialB() {
        // MODE_A is not included, so of the mode constants only the SINGLE one returns false here.
        return ((this == MODE_B)
                || (this == MODE_C)
                || (this == MODE_D));
    }

    /**
     * Whether this group was selected with a mode
     */
    public final boolean hasMode() {
        return (mode != SelectionMode.NONE);
    }

    /**
     * Return the selection mode
     */
    public final SelectionMode getMode() {
        return (mode);
    }

    /**
     * Find the mode group for a selection mode.
     */
    public static ProtectionMode fromMode(SelectionMode value) {
        // With assertions disabled, NONE simply matches no entry in MODE_TYPES and null is
        // returned.
        assert (value != SelectionMode.NONE);
        for (int index = 0; index < MODE_TYPES.length; index++)
            if (value == MODE_TYPES[index].mode)
                return (MODE_TYPES[index]);
        return (null);
    }

    /**
     * Whether this is none of the primary, secondary, alternate secondary and special groups.
     */
    public final boolean isUnrestricted() {
        // True for the default, tertiary, quaternary and alternate default groups and for all four
        // mode constants.
        return (this != PRIMARY_GROUP)
                && (this != SECONDARY_GROUP)
                && (this != ALT_SECONDARY_GROUP)
                && (this != SPECIAL_GROUP);
    }

    /**
     * Return the description, or an empty string if there is none.
     */
    public final String getDescription() {
        try {
            // An unset description yields the empty string, but a MissingResourceException yields
            // null, so callers must handle both.
            if (null == descriptor.second)
                return ("");
            return (descriptor.second.join(new String[0]));
        } catch (MissingResourceException expected) {
        }
        return (null);
    }

    /**
     * Return the help text, or null if there is none.
     */
    public final String getHelp() {
        try {
            // Here both an unset help slot and a missing resource give null.
            if (descriptor.third == null)
                return (null);
            return (descriptor.third.join(new String[0]));
        } catch (MissingResourceException expected) {
        }
        return (null);
    }

    /** Whether the group is chosen by an 802.1Q selection mode: as hasMode. */
    public final boolean isDot1q() {
        return hasMode();
    }

    /** The selection mode: as getMode. */
    public final SelectionMode getSelectionMode() {
        return getMode();
    }

    /** The group for a selection mode: as fromMode. */
    public static ProtectionMode fromSelectionMode(SelectionMode value) {
        return fromMode(value);
    }

    /** Whether the group protects ports: some set has explicit ports. */
    public final boolean isEnabled() {
        return isAnyEnabled();
    }

    /** Whether the group protects no port. */
    public final boolean isDisabled() {
        return !isAnyEnabled();
    }

    /** Whether the group is in force, so that the channel it protects is held. */
    public final boolean isActive() {
        return isAnyEnabled();
    }

    /** Whether the group leaves the monitor's rows as the user set them: it fixes no port. */
    public final boolean isPaused() {
        return !isAnyEnabled();
    }

    /** Whether the group keeps the first port off: a restricted group. */
    public final boolean isBlocked() {
        return !isUnrestricted();
    }

    /** Whether the first port follows the switch flag: an alternate group. */
    public final boolean isSwitchable() {
        return isSpecialA();
    }

    /** Whether a port takes the fallback value instead of its own flag: the multi, range and custom modes. */
    public final boolean usesFallback() {
        return isSpecialB();
    }

    /** Whether a port is enabled when its own flag or the fallback is: the single mode. */
    public final boolean mergesSources() {
        return this == MODE_A;
    }

    /** The ports of each set, as bit masks in set order. */
    public final BitMask[] getMasks() {
        BitMask[] masks = new BitMask[protections.length];
        for (int index = 0; index < protections.length; index++)
            masks[index] = new BitMask(protections[index].portBitmask());
        return (masks);
    }

    /** One row per set: the PVID, VLAN mode and label it gives each of the seven ports (null where it has none). */
    public final SettingsRow[] getRows() {
        SettingsRow[] rows = new SettingsRow[protections.length];
        for (int index = 0; index < protections.length; index++) {
            EthernetVlanPortSet ports = protections[index];
            Integer[] levels = new Integer[7];
            wmt.common.components.VlanMode[] modes = new wmt.common.components.VlanMode[7];
            String[] labels = new String[7];
            for (int port = 0; port < 7; port++) {
                levels[port] = ports.getPvid(port);
                modes[port] = ports.getPortMode(port);
                labels[port] = ports.getPortLabel(port);
            }
            rows[index] = new SettingsRow(levels, modes, labels);
        }
        return (rows);
    }

    /** The PVID the group fixes for the port, or null when the port's duplex is free. */
    public final Integer getDuplexLock(int portNumber) {
        return findInteger(portNumber);
    }

    /** The VLAN mode the group fixes for the port, or null when it is free. */
    public final wmt.common.components.VlanMode getVlanLock(int portNumber) {
        return findElement(portNumber);
    }

    /** The label the group gives the port, or null when its enabled state is free. */
    public final String getEnabledLock(int portNumber) {
        return findString(portNumber);
    }
}
