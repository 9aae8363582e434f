/*
 * Defines the auxiliary port rates as EnumBase values, each a name paired with an integer code
 * from 0 to 5, and then builds an EnumTable descriptor that pairs this class with
 * AuxPortRateFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class AuxPortRate extends EnumBase {
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        new AuxPortRate("1200", 0, new AttributeMapUtil[]{});
        new AuxPortRate("2400", 1, new AttributeMapUtil[]{});
        new AuxPortRate("4800", 2, new AttributeMapUtil[]{});
        new AuxPortRate("9600", 3, new AttributeMapUtil[]{});
        new AuxPortRate("19200", 4, new AttributeMapUtil[]{});
        new AuxPortRate("64000", 5, new AttributeMapUtil[]{});
        // enumClass is still null while the class initialises, so this branch runs and resolves to
        // AuxPortRate.class from an empty array's component type.
        Class cls = AuxPortRate.enumClass;
        if (cls == null) {
            cls = (new AuxPortRate[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("AuxPortRates", cls, new AuxPortRateFactory());
    }

    /**
     * The byte is never read; it only gives this constructor a signature distinct from the
     * package-private one, which passes 0.
     */
    private AuxPortRate(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    AuxPortRate(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
