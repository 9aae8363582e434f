package syviza.definition;

/**
 * The object definitions of a port configuration row, as a new multilink PPP bundle copies them
 * from the last bundle row (unnamed.AlarmActionBuilder, in PortConfig's order): the routing mode,
 * MibDefinitions' own object, and the bundle's columns of Definitions under the names that
 * builder reads them by (VLAN id: MRRU, tagged: fragment, priority: fragment size, link mode:
 * sequence size, auto-negotiate: ACFC, flow control: PFC, enabled and MTU: the egress VID's,
 * VID routed: the ingress VID's enable).
 */
public final class ObjectAttributes {
    public static final ObjectDef routingMode = MibDefinitions.routingMode;
    public static final ObjectDef vidRouted = Definitions.INGRESS_VID_ENABLE;
    public static final ObjectDef vlanId = Definitions.MRRU;
    public static final ObjectDef tagged = Definitions.FRAGMENT;
    public static final ObjectDef priority = Definitions.FRAGMENT_SIZE;
    public static final ObjectDef linkMode = Definitions.SEQUENCE_SIZE;
    public static final ObjectDef autoNegotiate = Definitions.ACFC;
    public static final ObjectDef flowControl = Definitions.PFC;
    public static final ObjectDef enabled = Definitions.EGRESS_VID_ENABLE;
    public static final ObjectDef mtu = Definitions.EGRESS_VID;

    private ObjectAttributes() {
    }
}
