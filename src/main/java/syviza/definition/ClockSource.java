/*
 * Defines the ClockSource values, numbered 0 to 4 and 6, and a table for them built with a
 * ClockSourceFactory. Java runs static initialisers in textual order, so the static block creates
 * every value before the table field is set.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class ClockSource extends EnumBase {

    // Values not kept in a constant
    static {
        // No reference to these objects is kept here, and no value 5 is declared, so the numbers
        // jump from 4 to 6.
        new ClockSource(
            "Internal Clock", 0, new AttributeMapUtil[] {}, (byte) 0);

        new ClockSource(
            "Trib 1 (BNC)", 1, new AttributeMapUtil[] {}, (byte) 0);

        new ClockSource(
            "Trib 2 (RJ45)", 2, new AttributeMapUtil[] {}, (byte) 0);

        new ClockSource(
            "Trib 3 (RJ45)", 3, new AttributeMapUtil[] {}, (byte) 0);

        new ClockSource(
            "Trib 4 (RJ45)", 4, new AttributeMapUtil[] {}, (byte) 0);

        new ClockSource(
            "Backplane TDM Bus",
            6,
            new AttributeMapUtil[] {},
            (byte) 0);
    }

    public static final EnumTable clockStatusProperty = new EnumTable(
        "NsmClockStatus", ClockSource.class, new ClockSourceFactory());

    private ClockSource(
        String name, int value, AttributeMapUtil[] attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private entry point that supplies a zero marker, the same as every value above.
     */
    ClockSource(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
