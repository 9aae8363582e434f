/*
 * Defines four InternalPriority levels, Low to High with numbers 0 to 3, none kept in a constant,
 * and a table for them built with a FifthVariantConstantFactory, which uses the package-private
 * constructor. getBits reduces a priority's code to its lowest two bits.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class InternalPriority extends EnumBase {

    // Values not kept in a constant
    static {
        new InternalPriority(
            "Low", 0, new AttributeMapUtil[] {}, (byte) 0);

        new InternalPriority(
            "Medium Low",
            1,
            new AttributeMapUtil[] {},
            (byte) 0);

        new InternalPriority(
            "Medium High",
            2,
            new AttributeMapUtil[] {},
            (byte) 0);

        new InternalPriority(
            "High", 3, new AttributeMapUtil[] {}, (byte) 0);
    }

    public static final EnumTable internalPriorityProperty = new EnumTable(
        "EthernetInternalPriority",
        InternalPriority.class,
        new FifthVariantConstantFactory());

    private InternalPriority(
        String name, int value, AttributeMapUtil[] attributes, byte marker) {

        super(name, value);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * The two bits this priority packs into on the wire: its code, 0 to 3.
     */
    public final int getBits() {
        // The mask keeps only the two low bits: a code of 2 gives 2, and a code of 6 would also
        // give 2.
        return getCode() & 3;
    }

    InternalPriority(String name, int value, AttributeMapUtil[] attributes) {
        this(name, value, attributes, (byte) 0);
    }

}
