/*
 * Converts strings to ByteArrayKey and back, using the platform default charset in both
 * directions.
 */
package unnamed;

import portal.publishers.Converter;

public final class StringBytesConverter implements Converter {
    public final Object forward(final Object key) {
        final String o = (String) key;
        return new ByteArrayKey(o.getBytes());
    }
    public final Object transform(Object derived) {
        ByteArrayKey p = (ByteArrayKey) derived;
        return new String(p.getBytes());
    }
}
