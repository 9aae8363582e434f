/*
 * Defines four SnmpAuthType values numbered 1 to 4, with no value 0, and a table for them built
 * with an SnmpAuthTypeFactory after all four exist. Only SHA-1 is held in a constant.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SnmpAuthType extends EnumBase {

    // Values not kept in a constant
    static {
        new SnmpAuthType(
            "Unknown", 1, new AttributeMapUtil[] {}, (byte) 0);

        new SnmpAuthType(
            "None", 2, new AttributeMapUtil[] {}, (byte) 0);

        new SnmpAuthType(
            "MD5", 3, new AttributeMapUtil[] {}, (byte) 0);
    }

    public static final SnmpAuthType sha1 = new SnmpAuthType(
        "SHA-1", 4, new AttributeMapUtil[] {}, (byte) 0);

    public static final EnumTable authTypeProperty = new EnumTable(
        "SnmpUserAuthType",
        SnmpAuthType.class,
        new SnmpAuthTypeFactory());

    private SnmpAuthType(
        String name, int value, AttributeMapUtil[] attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private, so only classes in this package can add values; the marker is fixed at
     * zero.
     */
    SnmpAuthType(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
