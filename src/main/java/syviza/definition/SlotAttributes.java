package syviza.definition;

/**
 * The slot objects that a port's state is read from: the slot's label, status and detected and
 * expected module types, which are the MibDefinitions objects, and the status of each side that
 * engineering adapters report.
 */
public final class SlotAttributes {
    public static final ObjectDef label = MibDefinitions.label;
    public static final ObjectDef slotConfigStatus = MibDefinitions.slotConfigStatus;
    public static final ObjectDef slotConfigDetectedType = MibDefinitions.slotConfigDetectedType;
    public static final ObjectDef slotConfigExpectedType = MibDefinitions.slotConfigExpectedType;
    public static final ObjectDef sideAStatus = new ObjectDef(1962, "SLOT_CONFIG_SIDE_A_STATUS", (byte) 2, 4,
            true, ProtocolVariant.SNMP, false, "(B_DEFAULT|W_VIEW)");
    public static final ObjectDef sideBStatus = new ObjectDef(1963, "SLOT_CONFIG_SIDE_B_STATUS", (byte) 2, 4,
            true, ProtocolVariant.SNMP, false, "(B_DEFAULT|W_VIEW)");

    private SlotAttributes() {
    }
}
