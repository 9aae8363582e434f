package unnamed;

/**
 * Kind of an aux card port: synchronous (1) or asynchronous (2), with the TYPE table that decodes
 * the radio's port type values.
 */
public final class AuxPortType extends EnumBase
{
    public static final AuxPortType SYNC;
    public static final AuxPortType ASYNC;
    public static final EnumTable TYPE;

    static
    {
        SYNC = new AuxPortType("Sync", 1);
        ASYNC = new AuxPortType("Async", 2);
        Class type = new AuxPortType[0].getClass().getComponentType();
        EnumBase.registerValues(new EnumBase[] { SYNC, ASYNC }, type);
        TYPE = new EnumTable("AuxPortType", type, new UnknownPortTypeFactory());
    }

    private AuxPortType(String name, int code)
    {
        super(name, code);
    }

    /** The port type's encoding. */
    public final int intValue()
    {
        return getCode();
    }

    /** Makes the port type of an encoding that neither constant covers. */
    static final class UnknownPortTypeFactory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new AuxPortType(name, value);
        }
    }
}
