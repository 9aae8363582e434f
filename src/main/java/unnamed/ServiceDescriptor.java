package unnamed;

/**
 * The type of service a channel carries, as the terminal encodes it. Each encoding read is made
 * by the TYPE table's factory and named after its encoding.
 */
public final class ServiceDescriptor extends EnumBase
{
    public static final EnumTable TYPE = new EnumTable("ServiceDescriptor", ServiceDescriptor.class, new Factory());

    ServiceDescriptor(String name, int code)
    {
        super(name, code);
    }

    public static ServiceDescriptor fromValue(int code)
    {
        return (ServiceDescriptor)TYPE.lookupOrFallback(code);
    }

    /** Makes a ServiceDescriptor for an encoding. */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new ServiceDescriptor(name, value);
        }
    }
}
