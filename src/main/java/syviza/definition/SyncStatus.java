/*
 * Defines the SyncStatus constants Free Running, Locked and Holdover at codes 1 to 3 and builds
 * the syncStatus EnumTable with a SecondVariantConstantFactory; no constant is stored in a field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SyncStatus extends EnumBase
{
    public static final EnumTable syncStatus;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private SyncStatus(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    SyncStatus(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    /**
     * The text that a read-only field shows for this status: its display name.
     */
    public final String getField()
    {
        return getDisplay();
    }

    static
    {
        // Codes start at 1; no constant takes code 0.
        new SyncStatus("Free Running",1,new AttributeMapUtil[0],(byte)0);
        new SyncStatus("Locked",2,new AttributeMapUtil[0],(byte)0);
        new SyncStatus("Holdover",3,new AttributeMapUtil[0],(byte)0);
        syncStatus = new EnumTable("SyncStatus",SyncStatus.class,new SecondVariantConstantFactory());
    }
}
