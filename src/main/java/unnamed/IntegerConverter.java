/*
 * Converts between Integer and DottedValue. transform wraps the int in a DottedValue, and forward
 * reads back part 0 and boxes it.
 */
package unnamed;

import portal.publishers.Converter;

final class IntegerConverter implements Converter {

    private IntegerConverter(byte b) {
    }

    public final Object transform(Object obj) {
        Integer integer = (Integer) obj;
        return new DottedValue(integer.intValue());
    }

    public final Object forward(Object obj) {
        DottedValue dottedvalue = (DottedValue) obj;
        return ValueHolder3.boxInt(dottedvalue.getIntPart(0));
    }

    /**
     * The package constructor passes a throwaway byte to the private one, which ignores it.
     */
    IntegerConverter() {
        this((byte) 0);
    }
}
