/*
 * Defines the MasterSlaveMode2 constants Auto, Master, Slave and Local at codes 0 to 3, keeps Auto
 * in a field, and builds the masterSlaveMode EnumTable backed by MasterSlaveModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class MasterSlaveMode2 extends EnumBase
{
    public static final MasterSlaveMode2 auto;

    public static final EnumTable masterSlaveMode;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private MasterSlaveMode2(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    /**
     * MasterSlaveModeFactory.createValue reaches this constructor for every value it makes.
     */
    MasterSlaveMode2(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        auto = new MasterSlaveMode2("Auto",0,new AttributeMapUtil[0],(byte)0);
        new MasterSlaveMode2("Master",1,new AttributeMapUtil[0],(byte)0);
        new MasterSlaveMode2("Slave",2,new AttributeMapUtil[0],(byte)0);
        new MasterSlaveMode2("Local",3,new AttributeMapUtil[0],(byte)0);
        // The table is named "MasterSlaveMode", without the 2 that is in the class name.
        masterSlaveMode = new EnumTable("MasterSlaveMode",MasterSlaveMode2.class,new MasterSlaveMode2Factory());
    }
}
