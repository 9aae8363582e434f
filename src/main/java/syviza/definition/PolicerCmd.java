/*
 * Defines four PolicerCmd constants, No Change, Drop, Remark and Remark Local, at codes 0 to 3,
 * keeps all of them in fields, and builds the policerCmd EnumTable with a PolicerCmdFactory as its
 * factory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PolicerCmd extends EnumBase
{
    public static final PolicerCmd noChange;

    public static final PolicerCmd drop;

    public static final PolicerCmd remark;

    public static final PolicerCmd remarkLocal;

    public static final EnumTable policerCmd;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private PolicerCmd(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    /**
     * Other classes in this package can create further PolicerCmd values through this constructor;
     * it forwards with marker 0.
     */
    PolicerCmd(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        // Code 0 is the No Change command itself, not an empty value.
        noChange = new PolicerCmd("No Change",0,new AttributeMapUtil[0],(byte)0);
        drop = new PolicerCmd("Drop",1,new AttributeMapUtil[0],(byte)0);
        remark = new PolicerCmd("Remark",2,new AttributeMapUtil[0],(byte)0);
        remarkLocal = new PolicerCmd("Remark Local",3,new AttributeMapUtil[0],(byte)0);
        policerCmd = new EnumTable("PolicerCmd",PolicerCmd.class,new PolicerCmdFactory());
    }
}
