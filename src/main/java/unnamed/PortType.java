package unnamed;

import wmt.common.framework.PortCategory;

/**
 * Port kinds; dpp is private but still listed in values().
 */
public final class PortType extends EnumBase {

    public static final PortType ethernet = new PortType("ethernet", 0);
    public static final PortType tdm = new PortType("tdm", 1);
    public static final PortType wayside = new PortType("wayside", 2);
    public static final PortType aux = new PortType("aux", 3);
    private static PortType dpp = new PortType("dpp", 4);
    private static final PortType[] VALUES = {ethernet, tdm, wayside, aux, dpp};

    static {
        // Registers the copy returned by values(), after all constants and VALUES are initialised.
        EnumBase.register(values(), (new PortType[0]).getClass().getComponentType());
    }

    public static PortType[] values() {
        // Returns a copy so callers cannot alter the shared array.
        return (PortType[]) VALUES.clone();
    }

    private PortType(String s, int i) {
        super(s, i);
    }

    public final PortCategory toCategory() {
        // Case numbers come from the switch map's entries, not from the port indexes.
        switch (PortTypeSwitchMap.$SwitchMap$unnamed$PortType[getCode()]) {
        case 1:
            return PortCategory.DEDICATED;

        case 2:
            return PortCategory.SHARED;

        default:
            return PortCategory.DEFAULT;
        }
    }
}
