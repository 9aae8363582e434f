package syviza.definition;

/**
 * Object definitions of the ring control panel and the alarm filters: the ring numbers, the node
 * binding and the portal key, made the same way as those of MibDefinitions, with ids of their
 * own. An object that ObjectIds already holds is the same constant here.
 */
public final class AttributeIds {
    private static final byte INTEGER = 2;
    private static final byte IP_ADDRESS = 64;
    private static final String PERMISSIONS = "(B_DEFAULT|W_VIEW)";

    public static final ObjectDef CURRENT_RING_NUMBER = define(18061, "CURRENT_RING_NUMBER", INTEGER, 4, true, false);
    public static final ObjectDef NODE_BINDING = define(18062, "NODE_BINDING", IP_ADDRESS, 4, true, true);
    public static final ObjectDef PORTAL_KEY = define(18063, "PORTAL_KEY", INTEGER, 4, true, false);
    public static final ObjectDef RING_TO_RING_NUMBER = define(18064, "RING_TO_RING_NUMBER", INTEGER, 4, true, false);

    private AttributeIds() {
    }

    private static ObjectDef define(int id, String name, byte type, int width, boolean scalar,
            boolean writable) {
        return new ObjectDef(id, name, type, width, scalar, ProtocolVariant.SNMP, writable, PERMISSIONS);
    }
}
