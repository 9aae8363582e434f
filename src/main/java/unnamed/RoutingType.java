package unnamed;

/**
 * A simple enumeration of routing types with integer values and
 * names. This does not mean the routing types are enabled-
 * it just defines the list of types.
 *
 */
public final class RoutingType
    extends EnumBase {

    //
    // Static attributes
    //

    // A disabled routing type.
    public static final RoutingType DISABLED =
        new RoutingType(LocalizedText.notUsed.join(), 0);

    // An IPv4 routing type.
    public static final RoutingType IPV4;

    // A VID routing type.
    public static final RoutingType VID_ROUTING;

    // The routing types as the slot binders tell them apart: none, plain IPv4 and VID routing.
    public static final RoutingType SIMPLE = DISABLED;
    public static final RoutingType BASIC;
    public static final RoutingType EXTENDED;

    // The enum table of the routing types.
    public static final EnumTable PPP_MODE;

    /** The cached class of the routing types. */
    private static Class componentClass;

    static {

        // Registered, but not kept in a field.
        new RoutingType(Messages.firstRoutingType.join(), 1);

        // Codes 1 and 3 are also registered here but are kept in no field. fromValue can still
        // return them.
        IPV4 =
            new RoutingType("IPv4", 2);

        // Registered, but not kept in a field.
        new RoutingType("IPv6", 3);

        VID_ROUTING =
            new RoutingType("VID Routing", 4);

        BASIC = IPV4;
        EXTENDED = VID_ROUTING;

        // The enum table is built last, after all five routing types exist.
        PPP_MODE =
            new EnumTable("MlPppMode",
            new RoutingType[0].getClass().getComponentType(),
            new ItemFactory());
    }

    //
    // Object
    //

    /**
     * Returns a string view of this item.
     *
     * @return  a string view of this item.
     */
    public final String toString() {

        // Displays show the type's registered name.
        return getName();

    } // toString

    /** The name shown for this type, as toString. */
    public final String getDisplayName() {
        return getName();
    }

    //
    // Construction
    //

    /**
     * Constructs an instance.
     *
     * @param   name        The name of the routing type.
     * @param   code      The code of the routing type.
     */
    protected RoutingType(String name,
        int code) {

        super(name, code);

    }

    //
    // Static methods
    //

    /**
     * Converts an integer to a routing type.
     *
     * @param   value  The integer representing the routing type.
     *
     * @return  The routing type.
     */
    public static RoutingType fromValue(int value) {

        // The Class object is cached on the first lookup so it is not rebuilt on every call.
        return (RoutingType) lookup(
            RoutingType.componentClass != null ? RoutingType.componentClass :
            (RoutingType.componentClass = (new RoutingType[0]).getClass()
                .getComponentType()), value);

    } // fromValue
}
