package wmt.common.framework;

/**
 * The machine a view is shown for, as the protection plan of its node gives it: the main machine
 * alone, the aux (alternate) machine of a split pair, or both combined. A plan set by the terminal
 * itself is a configuration (derived) mode. The protection plans (ProtectionType) are the modes;
 * they are compared by identity.
 */
public interface MachineMode
{
    MachineMode MAIN = ProtectionType.NONE;

    MachineMode AUX = ProtectionType.SPLIT;

    MachineMode COMBINED = ProtectionType.COMBINED;

    /** Whether the machine is set up through both of its sources at once. */
    boolean isDualSource();

    boolean isConfiguration();
}
