/*
 * Codec for the name of a CircuitNames object: encode returns getName, and decode calls setName
 * with the text and returns what setName returns.
 */
package unnamed;

    final class NameAccessor implements ValueCodec {

    @Override
    public Object decode(final Object obj, final String value) {
        final CircuitNames protectionGroup = (CircuitNames) obj;
        return protectionGroup.setName(value);
    }

    @Override
    public String encode(final Object obj) {
        final CircuitNames protectionGroup = (CircuitNames) obj;
        return protectionGroup.getName();
    }

}
