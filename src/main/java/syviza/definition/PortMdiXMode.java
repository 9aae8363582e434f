/*
 * Defines three PortMdiXMode values, each kept in a constant: Auto 0, MdiX 1 and Mdi 2. A table
 * for them is built with a PortMdiXValueMapper after all three exist.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PortMdiXMode extends EnumBase {

    public static final PortMdiXMode autoMode = new PortMdiXMode(
        "Auto", 0, new AttributeMapUtil[] {}, (byte) 0);

    public static final PortMdiXMode mdiXMode = new PortMdiXMode(
        "MdiX", 
        1, 
        new AttributeMapUtil[] {},
        (byte) 0);

    public static final PortMdiXMode mdiMode = new PortMdiXMode(
        "Mdi", 2, new AttributeMapUtil[] {}, (byte) 0);

    public static final EnumTable portMdiXProperty = new EnumTable(
        "EthernetPortMdiX",
        PortMdiXMode.class,
        new PortMdiXValueMapper());

    private PortMdiXMode(
        String name, int value, AttributeMapUtil[] attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private, so classes in this package can create values; it supplies a zero marker.
     */
    PortMdiXMode(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
