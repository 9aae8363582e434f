/*
 * Defines the SyncPort constants, each a display name with a numeric code, and builds the syncPort
 * EnumTable from them with a SyncPortFactory. The codes fall into separate hundreds: 1 to 7 for
 * None and Ports 1 to 6, 101 for Rx ART, 201 and 202 for the two multicast clocks, and 301 for
 * 1588. Every constant is kept in a public field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SyncPort extends EnumBase
{
    public static final SyncPort none;

    public static final SyncPort port1;

    public static final SyncPort port2;

    public static final SyncPort port3;

    public static final SyncPort port4;

    public static final SyncPort port5;

    public static final SyncPort port6;

    public static final SyncPort rxArt;

    public static final SyncPort multicastClock1;

    public static final SyncPort multicastClock2;

    public static final SyncPort ieee1588;

    /**
     * Assigned last in the static block, so it is still null while the constants are being
     * constructed.
     */
    public static final EnumTable syncPort;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private SyncPort(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    /**
     * SyncPortFactory.createValue calls this with an empty attribute array; it forwards with
     * marker 0, so those values are built exactly like the constants.
     */
    SyncPort(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    /**
     * The text that a read-only field shows for this port: its display name.
     */
    public final String getField()
    {
        return getDisplay();
    }

    static
    {
        // None takes code 1, not 0; no constant here uses code 0.
        none = new SyncPort("None",1,new AttributeMapUtil[0],(byte)0);
        port1 = new SyncPort("Port 1",2,new AttributeMapUtil[0],(byte)0);
        port2 = new SyncPort("Port 2",3,new AttributeMapUtil[0],(byte)0);
        port3 = new SyncPort("Port 3",4,new AttributeMapUtil[0],(byte)0);
        port4 = new SyncPort("Port 4",5,new AttributeMapUtil[0],(byte)0);
        port5 = new SyncPort("Port 5",6,new AttributeMapUtil[0],(byte)0);
        port6 = new SyncPort("Port 6",7,new AttributeMapUtil[0],(byte)0);
        // Codes jump from 7 to 101 here, and then to 201 and 301 for the later groups, so the
        // codes are not contiguous.
        rxArt = new SyncPort("Rx ART",101,new AttributeMapUtil[0],(byte)0);
        multicastClock1 = new SyncPort("Multicast Clock 1",201,new AttributeMapUtil[0],(byte)0);
        multicastClock2 = new SyncPort("Multicast Clock 2",202,new AttributeMapUtil[0],(byte)0);
        ieee1588 = new SyncPort("1588",301,new AttributeMapUtil[0],(byte)0);
        syncPort = new EnumTable("SyncPort",SyncPort.class,new SyncPortFactory());
    }
}
