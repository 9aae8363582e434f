/*
 * Fixed set of five connector kinds on EnumBase, each with an identifier and ordinal 0 to 4; a
 * static block registers them with EnumBase in declaration order, together with ConnectorType as
 * component type.
 */
package unnamed;

public final class ConnectorType extends EnumBase {
    private ConnectorType(String identifier, int ordinal) {
        super(identifier, ordinal);
    }

    public static final ConnectorType port = new ConnectorType("port", 0);
    public static final ConnectorType channel = new ConnectorType("channel", 1);
    public static final ConnectorType dpp_channel = new ConnectorType("dpp_channel", 2);
    public static final ConnectorType cpu = new ConnectorType("cpu", 3);
    public static final ConnectorType unknown = new ConnectorType("unknown", 4);
    private static Class componentType;

    static {
        // The static block comes after the constant initialisers, so every constant is already
        // built when this array is formed.
        ConnectorType enumeration[] = (new ConnectorType[] { port, channel, dpp_channel, cpu, unknown }).clone();
        Class componentType;
        // The cached static field starts null and is set only here, so the component type is first
        // derived from an empty ConnectorType array.
        if((componentType = ConnectorType.componentType) == null) {
            componentType = new ConnectorType[0].getClass().getComponentType();
            ConnectorType.componentType = componentType;
        }
        register((enumeration), (componentType));

    }
}
