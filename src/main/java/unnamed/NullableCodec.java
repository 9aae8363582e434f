/*
 * Encodes IntHolder values as text: null gives null, and the NAN instance, matched by reference,
 * gives "N/A". Decoding returns IntHolder.ZERO for any input.
 */
package unnamed;

final class NullableCodec implements ValueCodec
{    
    NullableCodec(CodecOwner owner)
    {
    }

    public final Object decode(Object dest, String src)
    {
        return IntHolder.ZERO;
    }

    public final String encode(Object src)
    {
        IntHolder value;

        if ((value = (IntHolder) src) == null) {
            return null;
        }

        return (value.bigDecimalValue() == InfiniteDecimal.NAN) ? "N/A" : value.toString();
    }
}
