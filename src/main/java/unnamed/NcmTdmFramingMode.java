/*
 * Three TDM framing modes with localized names and levels 1 to 3, described through the EnumTable
 * framingDescriptor.
 */
package unnamed;

/**
 * Enumerative type for the TDM framing mode.
 */
public final class NcmTdmFramingMode extends
        EnumBase {
    public static final
            NcmTdmFramingMode FRAMING_1 =
            new NcmTdmFramingMode(Messages.framing1Name.format(), 1);
    public static final
            NcmTdmFramingMode FRAMING_2 =
            new NcmTdmFramingMode(Messages.framing2Name.format(), 2);
    public static final
            NcmTdmFramingMode FRAMING_3 =
            new NcmTdmFramingMode(Messages.framing3Name.format(), 3);

    /**
     * The empty-array trick yields the NcmTdmFramingMode class itself as the component type.
     */
    private static final Class componentType =
            new NcmTdmFramingMode[0].getClass().getComponentType();

    /**
     * Declared after the constants, so they already exist when the table is built during class
     * initialization.
     */
    public static final EnumTable framingDescriptor =
            new EnumTable("NcmTdmFraming",
            componentType,
            new FramingModeFactory());

    protected NcmTdmFramingMode(final String name, final int level) {
        super(name, level);
    }
}
