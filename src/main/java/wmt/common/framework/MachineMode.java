package wmt.common.framework;

/**
 * The machine a view is shown for: the main machine, the aux machine, both combined, or the
 * configuration (derived) mode. The combined machine has two sources. The constants are compared
 * by identity.
 */
public final class MachineMode
{
    public static final MachineMode MAIN = new MachineMode("Main", false, false);

    public static final MachineMode AUX = new MachineMode("Aux", false, false);

    public static final MachineMode COMBINED = new MachineMode("Combined", true, false);

    public static final MachineMode CONFIGURATION = new MachineMode("Configuration", false, true);

    private final String name;

    private final boolean dualSource;

    private final boolean configuration;

    private MachineMode(String name, boolean dualSource, boolean configuration)
    {
        this.name = name;
        this.dualSource = dualSource;
        this.configuration = configuration;
    }

    public final boolean isDualSource()
    {
        return dualSource;
    }

    public final boolean isConfiguration()
    {
        return configuration;
    }

    public final String toString()
    {
        return name;
    }
}
