/*
 * Defines the named configuration parameters shown as columns. Each one carries a NamedColumn
 * descriptor, an integer range, unit and suffix texts, a colour slot and a description. The static
 * block builds all twenty-five constants with ordinals 0 to 24, then registers them with EnumBase
 * in that order together with the ConfigParameter class. The label is fixed at construction: it is
 * either the descriptor's name or that name formatted by a StringComposer. getColor maps the
 * colour slot onto the shared PortConfig palette.
 */
package unnamed;

import java.awt.Color;
import portal.publishers.NamedColumn;

public final class ConfigParameter extends EnumBase {
    public static final ConfigParameter INTERFACE;
    public static final ConfigParameter TYPE;
    public static final ConfigParameter NAME;
    public static final ConfigParameter MRRU;
    public static final ConfigParameter FRAGMENT;
    public static final ConfigParameter FRAGMENT_SIZE;
    public static final ConfigParameter SEQUENCE_SIZE;
    public static final ConfigParameter ACFC;
    public static final ConfigParameter PFC;
    public static final ConfigParameter MUX_ENABLE;
    public static final ConfigParameter TX_FRAME_SIZE;
    public static final ConfigParameter MAX_MUX_FRAME_SIZE;
    public static final ConfigParameter MAX_SUB_FRAME_SIZE;
    public static final ConfigParameter MAX_SUB_FRAMES;
    /**
     * Unlike the other constants, these two are private and not final. The static block still
     * assigns them and includes them in the array it registers, so they count among the registered
     * values.
     */
    private static ConfigParameter TRIBS_LOCATION;
    private static ConfigParameter TRIBS_NUMBER;
    public static final ConfigParameter EGRESS_VID_ENABLE;
    public static final ConfigParameter EGRESS_VID;
    public static final ConfigParameter INGRESS_VID_ENABLE;
    public static final ConfigParameter INGRESS_VID;
    public static final ConfigParameter PHC_ENABLE;
    public static final ConfigParameter PHC_MAX_HEADER_SIZE;
    public static final ConfigParameter PHC_MAX_TIME;
    public static final ConfigParameter PHC_MAX_PERIOD;
    public static final ConfigParameter INGRESS_VID_VALID;
    private final NamedColumn descriptor;
    /**
     * The range bounds are only stored and returned, and nothing in this class checks a value
     * against them. Bounds of 0 and 1 mark the on/off parameters, such as FRAGMENT, ACFC and the
     * enable flags.
     */
    private final int minValue;
    private final int maxValue;
    private final String unit;
    /**
     * Constants that share a slot get the same colour. For example, FRAGMENT and FRAGMENT_SIZE
     * both use 2, INGRESS_VID_ENABLE and INGRESS_VID both use 8, and the egress VID,
     * header-compression and INGRESS_VID_VALID entries use 6.
     */
    private final int colorIndex;
    private final String suffix;
    /**
     * Equal to the descriptor name unless a StringComposer was given, and only ACFC and PFC pass
     * one.
     */
    private final String label;
    private final String description;
    // Cached component type of ConfigParameter[], resolved on first use
    private static Class componentClass;

    static {
        INTERFACE = new ConfigParameter("INTERFACE", 0, new NamedColumn("Interface", false), 1, 140, "", 0, 0, "", "");
        TYPE = new ConfigParameter("TYPE", 1, new NamedColumn("Type", false), 1, 3, "", 1, 0, "", "");
        NAME = new ConfigParameter("NAME", 2, new NamedColumn(LocalizedText.nameTitle.join(new String[0]), false), 1, 140, "", 3, 0, "", "");
        MRRU = new ConfigParameter("MRRU", 3, new NamedColumn("MRRU", false), 64, 1525, Messages.bytes.join(new String[0]), 4, 1, "B", "");
        FRAGMENT = new ConfigParameter("FRAGMENT", 4, new NamedColumn(Messages.fragment.join(new String[0]), false), 0, 1, "", 5, 2, "", "");
        FRAGMENT_SIZE = new ConfigParameter("FRAGMENT_SIZE", 5, new NamedColumn(Messages.fragmentSize.join(new String[0]), false), 20, 100, Messages.bytes.join(new String[0]), 6, 2, "B", "");
        SEQUENCE_SIZE = new ConfigParameter("SEQUENCE_SIZE", 6, new NamedColumn(LocalizedText.sequenceSize.join(new String[0]), false), 0, 1, "", 7, 3, "", "");
        // ACFC and PFC use the longer constructor, so their label is the format composer applied
        // to the column name, while getDescriptorText still returns the plain name.
        ACFC = new ConfigParameter("ACFC", 7, new NamedColumn("ACFC", false), 0, 1, "", 8, 4, "", Messages.acfcFormat, "");
        PFC = new ConfigParameter("PFC", 8, new NamedColumn("PFC", false), 0, 1, "", 9, 5, "", Messages.pfcFormat, "");
        MUX_ENABLE = new ConfigParameter("MUX_ENABLE", 9, new NamedColumn("MUX", false), 0, 1, "", 10, 0, "", "");
        // Its unit text comes from LocalizedText.usLower rather than the bytes text, its suffix is
        // empty, and its range of 64 to 4000000 is far wider than any other.
        TX_FRAME_SIZE = new ConfigParameter("TX_FRAME_SIZE", 10, new NamedColumn(LocalizedText.txFrameTimeout.join(new String[0]), false), 64, 4000000, LocalizedText.usLower.join(new String[0]), 11, 0, "", "");
        MAX_MUX_FRAME_SIZE = new ConfigParameter("MAX_MUX_FRAME_SIZE", 11, new NamedColumn(Messages.maxMuxFrameSize.join(new String[0]), false), 512, 9000, Messages.bytes.join(new String[0]), 12, 0, "B", "");
        MAX_SUB_FRAME_SIZE = new ConfigParameter("MAX_SUB_FRAME_SIZE", 12, new NamedColumn(Messages.maxSubFrameSize.join(new String[0]), false), 100, 9000, Messages.bytes.join(new String[0]), 13, 0, "B", "");
        MAX_SUB_FRAMES = new ConfigParameter("MAX_SUB_FRAMES", 13, new NamedColumn(Messages.maxSubFrames.join(new String[0]), false), 2, 140, "", 14, 0, "", "");
        ConfigParameter.TRIBS_LOCATION = new ConfigParameter("TRIBS_LOCATION", 14, new NamedColumn(LocalizedText.tribsLocation.join(new String[0]), false), 1, 135, "", 15, 0, "", "");
        ConfigParameter.TRIBS_NUMBER = new ConfigParameter("TRIBS_NUMBER", 15, new NamedColumn(LocalizedText.tribsNumber.join(new String[0]), false), 1, 135, "", 16, 0, "", "");
        EGRESS_VID_ENABLE = new ConfigParameter("EGRESS_VID_ENABLE", 16, new NamedColumn(Messages.egressVidEnable.join(new String[0]), false), 0, 1, "", 17, 6, "", "");
        // The VID ranges stay within the 12-bit VLAN ID field: egress allows 0 to 4095, while
        // ingress starts at 1.
        EGRESS_VID = new ConfigParameter("EGRESS_VID", 17, new NamedColumn("Egress VID", false), 0, 4095, "", 18, 6, "", "");
        INGRESS_VID_ENABLE = new ConfigParameter("INGRESS_VID_ENABLE", 18, new NamedColumn(Messages.ingressVidEnable.join(new String[0]), false), 0, 1, "", 19, 8, "", "");
        INGRESS_VID = new ConfigParameter("INGRESS_VID", 19, new NamedColumn(Messages.ingressVid.join(new String[0]), false), 1, 4095, "", 20, 8, "", "");
        PHC_ENABLE = new ConfigParameter("PHC_ENABLE", 20, new NamedColumn("IP Header Compression", false), 0, 1, "", 21, 6, "", "");
        PHC_MAX_HEADER_SIZE = new ConfigParameter("PHC_MAX_HEADER_SIZE", 21, new NamedColumn("Max Header Size", false), 60, 168, "", 22, 6, "", "");
        PHC_MAX_TIME = new ConfigParameter("PHC_MAX_TIME", 22, new NamedColumn("Max Time", false), 1, 255, "", 23, 6, "", "");
        // This is the only constant with a non-empty description, and its range goes up to 65536.
        PHC_MAX_PERIOD = new ConfigParameter("PHC_MAX_PERIOD", 23, new NamedColumn("Max Period", false), 1, 65536, "", 24, 6, "", "Maximum number of sequential packets with compressed headers.");
        INGRESS_VID_VALID = new ConfigParameter("INGRESS_VID_VALID", 24, new NamedColumn("Valid VID", false), 0, 1, "", 25, 6, "", "");
        // The array order matches the ordinals. The second argument is the ConfigParameter class,
        // taken from an empty array's component type and cached in componentClass.
        EnumBase.register(new ConfigParameter[]{ConfigParameter.INTERFACE, ConfigParameter.TYPE, ConfigParameter.NAME, ConfigParameter.MRRU, ConfigParameter.FRAGMENT, ConfigParameter.FRAGMENT_SIZE, ConfigParameter.SEQUENCE_SIZE, ConfigParameter.ACFC, ConfigParameter.PFC, ConfigParameter.MUX_ENABLE, ConfigParameter.TX_FRAME_SIZE, ConfigParameter.MAX_MUX_FRAME_SIZE, ConfigParameter.MAX_SUB_FRAME_SIZE, ConfigParameter.MAX_SUB_FRAMES, ConfigParameter.TRIBS_LOCATION, ConfigParameter.TRIBS_NUMBER, ConfigParameter.EGRESS_VID_ENABLE, ConfigParameter.EGRESS_VID, ConfigParameter.INGRESS_VID_ENABLE, ConfigParameter.INGRESS_VID, ConfigParameter.PHC_ENABLE, ConfigParameter.PHC_MAX_HEADER_SIZE, ConfigParameter.PHC_MAX_TIME, ConfigParameter.PHC_MAX_PERIOD, ConfigParameter.INGRESS_VID_VALID}, ((componentClass == null) ? (componentClass = new ConfigParameter[0].getClass().getComponentType()) : componentClass));
    }

    private ConfigParameter(final String name, final int ordinal, final NamedColumn descriptor, final int minValue, final int maxValue, final String unit, final int position, final int colorIndex, final String suffix, final String description) {
        // Passes a null composer, so the label falls back to the descriptor's name.
        this(name, ordinal, descriptor, minValue, maxValue, unit, position, colorIndex, suffix, null, description);
    }

    // position is accepted but not stored
    private ConfigParameter(final String name, final int ordinal, final NamedColumn descriptor, final int minValue, final int maxValue, final String unit, final int position, final int colorIndex, final String suffix, final StringComposer stringComposer, final String description) {
        super(name, ordinal);
        this.descriptor = descriptor;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.unit = unit;
        this.colorIndex = colorIndex;
        this.suffix = suffix;
        this.description = description;
        // The composer receives a one-element array holding the descriptor's name, and its result
        // becomes the label.
        if (stringComposer != null) {
            this.label = stringComposer.join(new String[]{descriptor.getName()});
        }
        else {
            this.label = descriptor.getName();
        }
    }

    public final String getDescriptorText() {
        return this.descriptor.getName();
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMin() {
        return this.minValue;
    }

    public final int getMax() {
        return this.maxValue;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final Color getColor() {
        // The colour slot wraps with modulo over the palette length, so a slot past the end reuses
        // an earlier colour; with a six-colour palette, slot 8 picks entry 2. The chosen colour is
        // then passed through ColorShades.lighten with 0.75.
        return ColorShades.lighten(PortConfig.colors[this.colorIndex % PortConfig.colors.length], 0.75);
    }

    public final String getSuffix() {
        return this.suffix;
    }

    public final String getDescription() {
        return this.description;
    }
}
