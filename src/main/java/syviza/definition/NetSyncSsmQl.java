/*
 * Defines sync-status quality levels as NetSyncSsmQl values, with one group of codes from 0 to 15
 * and another from 256 to 271, plus NONE at 65535. Only NONE is kept in a public field. The
 * descriptor built at the end pairs the class with ProtocolTypeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NetSyncSsmQl extends EnumBase {
    public static final NetSyncSsmQl none;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        // Construction order is not numeric order: QL_ST2 (263) comes before QL_TNC (260) and
        // QL_ST3E (269) before QL_ST3 (266). Anything that relies on the order of codes must sort
        // them and not rely on this sequence.
        new NetSyncSsmQl("QL_UNK", 0, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_PRC", 2, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_SSU_A", 4, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_SSU_B", 8, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_SEC", 11, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_DNU", 15, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_STU", 256, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_PRS", 257, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_ST2", 263, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_TNC", 260, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_ST3E", 269, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_ST3", 266, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_SMC", 268, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_PROV", 270, new AttributeMapUtil[0]);
        new NetSyncSsmQl("QL_DUS", 271, new AttributeMapUtil[0]);
        // NONE is built last and kept in a field, so code can refer to it directly rather than by
        // its code.
        none = new NetSyncSsmQl("NONE", 65535, new AttributeMapUtil[0]);
        // enumClass is null during initialisation, so this yields NetSyncSsmQl.class and caches
        // it.
        Class cls = NetSyncSsmQl.enumClass;
        if (cls == null) {
            cls = (new NetSyncSsmQl[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("NetSyncSsmQl", cls, new ProtocolTypeFactory());
    }

    /**
     * The byte is never read; it only makes this signature distinct from the package-private
     * constructor.
     */
    private NetSyncSsmQl(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private, for use by ProtocolTypeFactory.
     */
    NetSyncSsmQl(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
