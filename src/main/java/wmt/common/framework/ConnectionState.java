package wmt.common.framework;

import unnamed.EnumBase;

/**
 * Whether a unit's connection to the terminal is up.
 */
public final class ConnectionState extends EnumBase
{
    public static final ConnectionState DISCONNECTED = new ConnectionState("DISCONNECTED", 0);
    public static final ConnectionState CONNECTED = new ConnectionState("CONNECTED", 1);

    static
    {
        EnumBase.register(new ConnectionState[] { DISCONNECTED, CONNECTED },
            new ConnectionState[0].getClass().getComponentType());
    }

    private ConnectionState(String name, int code)
    {
        super(name, code);
    }
}
