/*
 * Defines seven EgressTagState values numbered 0 to 6, four of them held in public constants, and
 * a table for them built with an EgressTagStateConstantFactory. Static fields and the static block
 * run in textual order, so the values are created in number order and the table only after all of
 * them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EgressTagState extends EnumBase {

    public static final EgressTagState untagged = new EgressTagState(
        "Untagged",
        0,
        new AttributeMapUtil[] {},
        (byte) 0);

    public static final EgressTagState tag0 = new EgressTagState(
        "Tag0",
        1,
        new AttributeMapUtil[] {},
        (byte) 0);

    // Values not kept in a constant
    static {
        // Tag1 and the two double-tag orders, numbers 2 to 4, have no field, so this class gives
        // no name to reach them by.
        new EgressTagState(
            "Tag1",
            2,
            new AttributeMapUtil[] {},
            (byte) 0);

        new EgressTagState(
            "Tag0 Tag1",
            3,
            new AttributeMapUtil[] {},
            (byte) 0);

        new EgressTagState(
            "Tag1 Tag0",
            4,
            new AttributeMapUtil[] {},
            (byte) 0);
    }

    public static final EgressTagState pushTag0 = new EgressTagState(
        "Push Tag0",
        5,
        new AttributeMapUtil[] {},
        (byte) 0);

    public static final EgressTagState popOuterTag = new EgressTagState(
        "Pop Outer Tag",
        6,
        new AttributeMapUtil[] {},
        (byte) 0);

    public static final EnumTable egressTagStateProperty = new EnumTable(
        "EgressTagState",
        EgressTagState.class,
        new EgressTagStateConstantFactory());

    private EgressTagState(
        String name, int value, AttributeMapUtil[]
        attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Used by EgressTagStateConstantFactory; its zero marker matches the declared values.
     */
    EgressTagState(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
