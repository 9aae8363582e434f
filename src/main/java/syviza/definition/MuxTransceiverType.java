/*
 * Defines five transceiver types with codes 0 to 4, from None through three optical ranges to
 * Electrical. Once they are constructed, it builds a descriptor that pairs the class with
 * BandModeFactory for codes outside this list.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class MuxTransceiverType extends EnumBase {
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        new MuxTransceiverType("None", 0, new AttributeMapUtil[] {
        });
        new MuxTransceiverType("Optical Short Range", 1,
                new AttributeMapUtil[] {});
        new MuxTransceiverType("Optical Medium Range", 2,
                new AttributeMapUtil[] {});
        new MuxTransceiverType("Optical Long Range", 3,
                new AttributeMapUtil[] {});
        new MuxTransceiverType("Electrical", 4,
                new AttributeMapUtil[] {});
        // Because enumClass is null while the class initialises, this derives
        // MuxTransceiverType.class from an empty array and caches it.
        Class cls = MuxTransceiverType.enumClass;
        if (cls == null) {
            cls = (new MuxTransceiverType[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("MuxTransceiverType", cls, new BandModeFactory());
    }

    /**
     * The byte is not read; it only tells this constructor apart from the three-argument one,
     * which passes 0 after merging nothing extra.
     */
    private MuxTransceiverType(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private so BandModeFactory can create values for unlisted codes.
     */
    MuxTransceiverType(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
