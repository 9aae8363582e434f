/*
 * An enumeration-style class of link speeds. Each constant has a display name, a code passed to
 * EnumBase and a speed in Mbps. The codes are -1 for UNKNOWN, 0 for DEFAULT, and 1 to 4 for the
 * fixed speeds from 10 to 2500 Mbps. The lowercase fields are aliases of the same instances, so
 * comparing them by identity succeeds.
 */
package unnamed;

public final class LinkSpeed extends EnumBase {

    /**
     * i is the code handed to EnumBase, j is the speed, and the byte is ignored.
     */
    private LinkSpeed(String s, int i, int j, byte b) {
        super(s, i);
        speedMbps = j;
    }

    public final int getSpeedMbps() {
        return speedMbps;
    }

    /**
     * On first use, caches LinkSpeed.class (the component type of a LinkSpeed array) in enumClass.
     * The search by code is then delegated to EnumBase.lookup.
     */
    public static LinkSpeed fromCode(int i) {
        Class class1;
        if ((class1 = enumClass) == null) {
            Class arrayClass = new LinkSpeed[0].getClass();
            class1 = arrayClass.getComponentType();
            enumClass = class1;
        }
        return (LinkSpeed) lookup(class1, i);
    }

    LinkSpeed(String s, int i, int j) {
        this(s, i, j, (byte) 0);
    }

    private final int speedMbps;
    /**
     * Both tables are built from the same label, class and value factory; the second is a
     * RecordFieldAccessor held as an EnumTable.
     */
    public static final EnumTable SPEED_OPTION = new EnumTable(
            Messages.speedLabel.join(new String[0]),
            LinkSpeed[].class.getComponentType(), new LinkSpeedValueFactory());
    public static final EnumTable SPEED_OPTION_LIST = new RecordFieldAccessor(
            Messages.speedLabel.join(new String[0]),
            LinkSpeed[].class.getComponentType(), new LinkSpeedValueFactory());
    /**
     * UNKNOWN and DEFAULT both report a speed of 1, not 0, so no constant declared here returns 0
     * from getSpeedMbps.
     */
    public static final LinkSpeed UNKNOWN = new LinkSpeed(
            Messages.unknownSpeed.join(new String[0]), -1, 1, (byte) 0);
    public static final LinkSpeed DEFAULT = new LinkSpeed(
            Messages.autoSpeed.join(new String[0]), 0, 1, (byte) 0);
    public static final LinkSpeed MBPS_10 = new LinkSpeed("10 Mbps", 1, 10, (byte) 0);
    public static final LinkSpeed MBPS_100 = new LinkSpeed("100 Mbps", 2, 100, (byte) 0);
    public static final LinkSpeed MBPS_1000 = new LinkSpeed("1000 Mbps", 3,
            1000, (byte) 0);
    public static final LinkSpeed MBPS_2500 = new LinkSpeed("2500 Mbps", 4,
            2500, (byte) 0);
    public static final LinkSpeed auto = DEFAULT;
    public static final LinkSpeed high = MBPS_100;
    public static final LinkSpeed low = MBPS_10;
    private static Class enumClass;

}
