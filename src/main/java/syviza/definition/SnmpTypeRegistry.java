/*
 * Maps SNMP syntax names to byte type codes, and object-kind names to Boolean values, through two
 * static HashMaps filled once when the class loads. Both getters are plain lookups that return
 * null for a name not in the table. Keys are stored in upper case and matched exactly. The codes
 * are the ones ObjectDef compares in isUnsigned.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

import unnamed.ByteCodec;

public final class SnmpTypeRegistry {
    private static final Map syntaxTypes = new HashMap();
    private static final Map objectKinds;

    static {
        syntaxTypes.put("INTEGER", ByteCodec.box((byte) 2));
        syntaxTypes.put("OCTETSTRING", ByteCodec.box((byte) 4));
        syntaxTypes.put("SNMPNULL", ByteCodec.box((byte) 5));
        syntaxTypes.put("OBJECTIDENTIFIER", ByteCodec.box((byte) 6));
        syntaxTypes.put("IPADDRESS", ByteCodec.box((byte) 64));
        syntaxTypes.put("COUNTER", ByteCodec.box((byte) 65));
        // COUNTER and COUNTER32 share code 65, and TRUTHVALUE and SPARE_OCTETSTRING4 both map to
        // 68, so a code does not lead back to a single name.
        syntaxTypes.put("COUNTER32", ByteCodec.box((byte) 65));
        syntaxTypes.put("GAUGE", ByteCodec.box((byte) 66));
        syntaxTypes.put("TICKS", ByteCodec.box((byte) 67));
        syntaxTypes.put("TRUTHVALUE", ByteCodec.box((byte) 68));
        syntaxTypes.put("SNMPUDPADDRESS", ByteCodec.box((byte) 69));
        syntaxTypes.put("COUNTER64", ByteCodec.box((byte) 70));
        syntaxTypes.put("ROWSTATUS", ByteCodec.box((byte) 80));
        syntaxTypes.put("TIMESTAMP", ByteCodec.box((byte) 37));
        syntaxTypes.put("DISPLAYSTRING", ByteCodec.box((byte) 20));
        syntaxTypes.put("DATEANDTIME", ByteCodec.box((byte) 36));
        // The SPARE and CONTEXT_ID codes rise by 16 from 52 to 244. From 132 upward the (byte)
        // cast wraps, so 132 is stored as -124 and 244 as -12.
        syntaxTypes.put("SPARE_OCTETSTRING3", ByteCodec.box((byte) 52));
        syntaxTypes.put("SPARE_OCTETSTRING4", ByteCodec.box((byte) 68));
        syntaxTypes.put("SPARE_OCTETSTRING5", ByteCodec.box((byte) 84));
        syntaxTypes.put("SPARE_OCTETSTRING6", ByteCodec.box((byte) 100));
        syntaxTypes.put("CONTEXT_ID", ByteCodec.box((byte) 116));
        syntaxTypes.put("SPARE_OCTETSTRING8", ByteCodec.box((byte) 132));
        syntaxTypes.put("SPARE_OCTETSTRING9", ByteCodec.box((byte) 148));
        syntaxTypes.put("SPARE_OCTETSTRINGA", ByteCodec.box((byte) 164));
        syntaxTypes.put("SPARE_OCTETSTRINGB", ByteCodec.box((byte) 180));
        syntaxTypes.put("SPARE_OCTETSTRINGC", ByteCodec.box((byte) 196));
        syntaxTypes.put("SPARE_OCTETSTRINGD", ByteCodec.box((byte) 212));
        syntaxTypes.put("SPARE_OCTETSTRINGE", ByteCodec.box((byte) 228));
        syntaxTypes.put("SPARE_OCTETSTRINGF", ByteCodec.box((byte) 244));
        objectKinds = new HashMap();
        // COLUMNAR_OBJ maps to false and SCALAR_OBJ to true, so the value tells whether an object
        // kind is scalar.
        objectKinds.put("COLUMNAR_OBJ",
                unnamed.CalendarFormatter.toBoolean(false));
        objectKinds.put("SCALAR_OBJ",
                unnamed.CalendarFormatter.toBoolean(true));
    }

    /**
     * Returns null for an unknown name, and unboxing that null into a byte throws
     * NullPointerException.
     */
    public static Byte getSyntaxCode(final String name) {
        return (Byte) syntaxTypes.get(name);
    }

    public static Boolean getObjectKind(final String name) {
        return (Boolean) objectKinds.get(name);
    }
}
