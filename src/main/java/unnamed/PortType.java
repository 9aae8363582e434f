package unnamed;

import wmt.common.framework.InterfaceType;

/**
 * Port kinds; dpp is private but still listed in values().
 */
public final class PortType extends EnumBase {

    /** The enumeration table of the ENUM_PORT_TYPE values. */
    public static final EnumTable TYPE = new EnumTable("PortType", PortType.class, new DefaultFactory());

    public static final PortType ethernet = new PortType("ethernet", 0);
    public static final PortType tdm = new PortType("tdm", 1);
    public static final PortType wayside = new PortType("wayside", 2);
    public static final PortType aux = new PortType("aux", 3);
    private static PortType dpp = new PortType("dpp", 4);
    private static final PortType[] VALUES = {ethernet, tdm, wayside, aux, dpp};

    /** The type the rows of an aux plug-in take. */
    public static final PortType DEFAULT = aux;

    static {
        // Registers the copy returned by values(), after all constants and VALUES are initialised.
        EnumBase.register(values(), (new PortType[0]).getClass().getComponentType());
    }

    public static PortType[] values() {
        // Returns a copy so callers cannot alter the shared array.
        return VALUES.clone();
    }

    private PortType(String s, int i) {
        super(s, i);
    }

    public final InterfaceType toCategory() {
        // Case numbers come from the switch map's entries, not from the port indexes.
        switch (PortTypeSwitchMap.$SwitchMap$unnamed$PortType[getCode()]) {
        case 1:
            return InterfaceType.DEDICATED;

        case 2:
            return InterfaceType.SHARED;

        default:
            return InterfaceType.DEFAULT;
        }
    }

    /**
     * Case numbers of toCategory by code: a TDM port carries its circuits on its own channels
     * (1, dedicated); an aux port shares the aux channels' bandwidth (2, shared); the others stay
     * 0, the default.
     */
    static final class PortTypeSwitchMap {
        static final int[] $SwitchMap$unnamed$PortType = new int[VALUES.length];

        static {
            $SwitchMap$unnamed$PortType[tdm.getCode()] = 1;
            $SwitchMap$unnamed$PortType[aux.getCode()] = 2;
        }
    }
}
