/*
 * Defines a fixed, enum-like set of four session states on top of EnumBase. At class load the
 * constants are registered with their class, so valueOf can find a constant by name.
 */
package unnamed;

public final class SessionState extends EnumBase
{

    private SessionState(String name, int ordinal)
    {
        super(name, ordinal);
    }

    public static final SessionState ONLINE = new SessionState("ONLINE", 0);
    public static final SessionState ONLINE_TXRX = new SessionState("ONLINE_TXRX", 1);
    public static final SessionState OFFLINE = new SessionState("OFFLINE", 2);
    public static final SessionState OFFLINE_TXRX = new SessionState("OFFLINE_TXRX", 3);
    /**
     * Declared before the static block, so the array is already filled when that block calls
     * values().
     */
    private static final SessionState VALUES[] = {ONLINE, ONLINE_TXRX, OFFLINE, OFFLINE_TXRX};

    private static Class componentTypeClass;

    // Registers the constants with their class
    static
    {
        SessionState values[] = values();
        Class componentType = componentTypeClass;
        if (componentType == null)
        {
            componentType = (new SessionState[0]).getClass().getComponentType();
            componentTypeClass = componentType;
        }
        EnumBase.register(values, componentType);
    }

    /**
     * Returns a copy each time, so callers cannot change the order or contents of VALUES.
     */
    public static SessionState[] values()
    {
        return VALUES.clone();
    }

    public static SessionState valueOf(String name)
    {
        Class componentType = componentTypeClass;
        if (componentType == null)
        {
            componentType = (new SessionState[0]).getClass().getComponentType();
            componentTypeClass = componentType;
        }
        return (SessionState) EnumBase.lookup(componentType, name);
    }

}
