package unnamed;

import java.util.HashMap;
import java.util.Map;

import syviza.definition.EthernetPortDuplex;

/**
 * The speed and duplex choices of an Ethernet port: automatic negotiation, a fixed speed at full
 * or half duplex, or the port switched off. Each choice is the speed and duplex pair that a port
 * row holds for it, so the choice a row shows is the one of its pair.
 */
public final class SpeedDuplex extends EnumBase implements SpeedSetting
{
    public static final SpeedDuplex AUTO = new SpeedDuplex("Auto", 0, EthernetPortDuplex.auto, LinkSpeed.DEFAULT);
    public static final SpeedDuplex FULL_1000 = new SpeedDuplex("1000 Full", 1, EthernetPortDuplex.full, LinkSpeed.MBPS_1000);
    public static final SpeedDuplex HALF_1000 = new SpeedDuplex("1000 Half", 2, EthernetPortDuplex.half, LinkSpeed.MBPS_1000);
    public static final SpeedDuplex FULL_100 = new SpeedDuplex("100 Full", 3, EthernetPortDuplex.full, LinkSpeed.MBPS_100);
    public static final SpeedDuplex HALF_100 = new SpeedDuplex("100 Half", 4, EthernetPortDuplex.half, LinkSpeed.MBPS_100);
    public static final SpeedDuplex FULL_10 = new SpeedDuplex("10 Full", 5, EthernetPortDuplex.full, LinkSpeed.MBPS_10);
    public static final SpeedDuplex HALF_10 = new SpeedDuplex("10 Half", 6, EthernetPortDuplex.half, LinkSpeed.MBPS_10);
    /** No speed and duplex pair is known for it. */
    public static final SpeedDuplex DISABLED = new SpeedDuplex("Disabled", 7, null, null);

    private static final SpeedDuplex[] VALUES = {AUTO, FULL_1000, HALF_1000, FULL_100, HALF_100, FULL_10, HALF_10, DISABLED};

    private static final Map others = new HashMap();

    private final EthernetPortDuplex duplex;
    private final LinkSpeed speed;

    private SpeedDuplex(String name, int code, EthernetPortDuplex duplex, LinkSpeed speed)
    {
        super(name, code);
        this.duplex = duplex;
        this.speed = speed;
    }

    public final Object getSpeed()
    {
        return speed;
    }

    public final EthernetPortDuplex getDuplex()
    {
        return duplex;
    }

    /**
     * The choice of a speed and duplex pair. A pair that no choice holds gets a value of its own,
     * named after both and kept for later lookups, as EthernetDuplexSpeed.lookup does.
     */
    static synchronized SpeedDuplex of(EthernetPortDuplex duplex, LinkSpeed speed)
    {
        for (int i = 0; i < VALUES.length; i++)
        {
            if (VALUES[i].duplex == duplex && VALUES[i].speed == speed)
                return VALUES[i];
        }
        Pair key = Pair.create(duplex, speed);
        SpeedDuplex other = (SpeedDuplex)others.get(key);
        if (other == null)
        {
            other = new SpeedDuplex(speed + " - " + duplex, -1, duplex, speed);
            others.put(key, other);
        }
        return other;
    }
}
