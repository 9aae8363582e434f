/*
 * The object identifier of an event, kept as its dotted text such as "7.3.1.5.3". Two OIDs are
 * equal when their dotted texts are equal, so OIDs serve as map keys. The static helpers build
 * OIDs for the terminal's two event trees: 7.4 for the IDU and 7.3 for the INU.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

public final class EventOID
{
    private final String dotString;

    public EventOID(String dotString) {
        if (dotString == null)
            throw new NullPointerException();
        this.dotString = dotString;
    }

    /**
     * For example {7, 3, 1} gives "7.3.1".
     */
    public EventOID(int[] components) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < components.length; i++) {
            if (i > 0)
                buffer.append('.');
            buffer.append(components[i]);
        }
        this.dotString = buffer.toString();
    }

    public final String getDotString() {
        return dotString;
    }

    /**
     * The root of the IDU events when isIdu is set, otherwise that of the INU events, followed by
     * the suffix; for example (true, ".1.7") gives "7.4.1.7".
     */
    public static String makePrefix(boolean isIdu, String suffix) {
        return (isIdu ? "7.4" : "7.3") + suffix;
    }

    /**
     * One OID for each index from first to last, both included: base, the index and the
     * suffix; for example ("7.4.1.13", ".3", 1, 3) gives 7.4.1.13.1.3, 7.4.1.13.2.3 and
     * 7.4.1.13.3.3.
     */
    public static EventOID[] createRange(String base, String suffix, int first, int last) {
        List list = new ArrayList();
        for (int i = first; i <= last; i++)
            list.add(new EventOID(base + "." + i + suffix));
        return (EventOID[]) list.toArray(new EventOID[list.size()]);
    }

    /**
     * A list of OIDs, one for each dotted text, in the order given.
     */
    public static List makeList(String... dotStrings) {
        List list = new ArrayList();
        for (int i = 0; i < dotStrings.length; i++)
            list.add(new EventOID(dotStrings[i]));
        return list;
    }

    /**
     * This OID without the root of its terminal's event tree (7.4 or 7.3), so that the same event
     * of an IDU and of an INU compare equal; for example "7.3.2.1" gives "2.1". An OID outside
     * both trees is returned as it is.
     */
    public final EventOID removeTerminalType() {
        String idu = makePrefix(true, ".");
        String inu = makePrefix(false, ".");
        if (dotString.startsWith(idu))
            return new EventOID(dotString.substring(idu.length()));
        if (dotString.startsWith(inu))
            return new EventOID(dotString.substring(inu.length()));
        return this;
    }

    public final boolean equals(Object obj) {
        return obj instanceof EventOID && ((EventOID) obj).dotString.equals(dotString);
    }

    public final int hashCode() {
        return dotString.hashCode();
    }

    public final String toString() {
        return dotString;
    }
}
