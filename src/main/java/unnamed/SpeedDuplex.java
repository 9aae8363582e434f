package unnamed;

/**
 * The speed and duplex choices of an Ethernet port: automatic negotiation, a fixed speed at full
 * or half duplex, or the port switched off.
 */
public final class SpeedDuplex extends EnumBase
{
    public static final SpeedDuplex AUTO = new SpeedDuplex("Auto", 0);
    public static final SpeedDuplex FULL_1000 = new SpeedDuplex("1000 Full", 1);
    public static final SpeedDuplex HALF_1000 = new SpeedDuplex("1000 Half", 2);
    public static final SpeedDuplex FULL_100 = new SpeedDuplex("100 Full", 3);
    public static final SpeedDuplex HALF_100 = new SpeedDuplex("100 Half", 4);
    public static final SpeedDuplex FULL_10 = new SpeedDuplex("10 Full", 5);
    public static final SpeedDuplex HALF_10 = new SpeedDuplex("10 Half", 6);
    public static final SpeedDuplex DISABLED = new SpeedDuplex("Disabled", 7);

    private SpeedDuplex(String name, int code)
    {
        super(name, code);
    }
}
