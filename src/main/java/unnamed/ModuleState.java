package unnamed;

/**
 * The state a module reports beside its unit type. A state that shows its label is written in
 * front of the unit's name in the status panel, in place of the expected and found comparison;
 * LABELED is such a state. Other encodings get plain values from the TYPE table's factory.
 */
public final class ModuleState extends EnumBase
{
    public static final ModuleState LABELED = new ModuleState("Labeled", 1, true);
    public static final EnumTable TYPE = new EnumTable("ModuleState", ModuleState.class, new Factory());

    private final boolean labelShown;

    ModuleState(String name, int code, boolean labelShown)
    {
        super(name, code);
        this.labelShown = labelShown;
    }

    /** Whether the status panel shows this state's label. */
    public final boolean showsLabel()
    {
        return labelShown;
    }

    /** Makes a ModuleState, without a label shown, for an encoding outside the constants. */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new ModuleState(name, value, false);
        }
    }
}
