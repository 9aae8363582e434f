/*
 * Defines three output targets with codes 1 to 3. ART Bus and DPP are kept in public fields, while
 * Multicast E1/DS1 is only constructed. The descriptor pairs the class with SynceArtOutputFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SynceArtOutput extends EnumBase {
    public static final SynceArtOutput artBus;
    public static final SynceArtOutput dpp;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        artBus = new SynceArtOutput("ART Bus", 1, new AttributeMapUtil[0]);
        dpp = new SynceArtOutput("DPP", 2, new AttributeMapUtil[0]);

        new SynceArtOutput("Multicast E1/DS1", 3, new AttributeMapUtil[0]);
        // enumClass is null at this point, so SynceArtOutput.class is derived and cached.
        Class cls = SynceArtOutput.enumClass;
        if (cls == null) {
            cls = (new SynceArtOutput[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("SynceArtOutput", cls, new SynceArtOutputFactory());
    }

    /**
     * Merges the attribute maps and stores them; the byte is not read.
     */
    private SynceArtOutput(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    SynceArtOutput(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
