/*
 * Defines four MasterSlaveMode values numbered 0 to 3, with only Unknown held in a constant, and a
 * table for them built with a MasterSlaveModeFactory. The constant and the static block run before
 * the table field, in textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class MasterSlaveMode extends EnumBase {

    public static final MasterSlaveMode unknown = new MasterSlaveMode(
        "Unknown", 0, new AttributeMapUtil[] {}, (byte) 0);

    // Values not kept in a constant
    static {
        new MasterSlaveMode(
            "Master",
            1,
            new AttributeMapUtil[] {},
            (byte) 0);

        new MasterSlaveMode(
            "Slave",
            2,
            new AttributeMapUtil[] {},
            (byte) 0);

        new MasterSlaveMode(
            "Local",
            3,
            new AttributeMapUtil[] {},
            (byte) 0);
    }

    public static final EnumTable masterSlaveModeProperty = new EnumTable(
        "MasterSlaveStatusMode",
        MasterSlaveMode.class,
        new MasterSlaveModeFactory());

    /**
     * Passes name and number to the EnumBase constructor, then sets the merged attribute array;
     * every value here passes an empty one.
     */
    private MasterSlaveMode(
        String name, int value,
        AttributeMapUtil[]
        attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    MasterSlaveMode(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
