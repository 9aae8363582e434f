/*
 * Defines seven PortPriorityMode values numbered 0 to 6, and a table for them built with a
 * PortPriorityModeMapper once all seven exist. Six are public constants, from Invalid at 0 to the
 * two combined modes at 4 and 5; only No Priority, at 6, has none.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PortPriorityMode extends EnumBase {

    public static final PortPriorityMode invalid = new PortPriorityMode(
        "Invalid", 0, new AttributeMapUtil[] {}, (byte) 0);

    public static final PortPriorityMode portDefault = new PortPriorityMode(
        "Port Default",
        1,
        new AttributeMapUtil[] {},
        (byte) 0);

    public static final PortPriorityMode dot1p = new PortPriorityMode(
        "802.1p", 2, new AttributeMapUtil[] {}, (byte) 0);

    public static final PortPriorityMode diffServ = new PortPriorityMode(
        "DiffServ",
        3,
        new AttributeMapUtil[] {},
        (byte) 0);

    /**
     * The two combined modes carry the same two names in opposite order: 4 lists 802.1p first, 5
     * lists DiffServ first.
     */
    public static final PortPriorityMode dot1pThenDiffServ = new PortPriorityMode(
        "802.1p then DiffServ",
        4,
        new AttributeMapUtil[] {},
        (byte) 0);

    public static final PortPriorityMode diffServThenDot1p = new PortPriorityMode(
        "DiffServ then 802.1p",
        5,
        new AttributeMapUtil[] {},
        (byte) 0);

    // Value not kept in a constant
    static {
        // Created after the six constants, so the numbers stay in order; no field refers to it.
        new PortPriorityMode(
            "No Priority",
            6,
            new AttributeMapUtil[] {},
            (byte) 0);
    }

    public static final EnumTable priorityModeProperty = new EnumTable(
        "EthernetPortPriorityMode",
        PortPriorityMode.class,
        new PortPriorityModeMapper());

    private PortPriorityMode(
        String name, int value, AttributeMapUtil[] attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Constructor for callers in the package; it gives the same zero marker that every value above
     * uses.
     */
    PortPriorityMode(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
