/*
 * Passes the string through unchanged when decoding, and encodes with toString, keeping null as
 * null.
 */
package unnamed;

// String formatting.
public final class StringConverter implements ValueCodec
{

    public final Object decode(Object obj, String s)
    {
        return s;
    }

    public final String encode(Object obj)
    {
        return obj == null ? null : obj.toString();
    }

}
