package unnamed;

import portal.publishers.Converter;

final class BooleanCodec implements Converter
{
    private SeriesFactory factory;
    
    BooleanCodec(SeriesFactory factory)
    {
        this.factory = factory;
    }

    public final Object transform(Object source)
    {
        int integer;
        
        // a value of 0 maps to false
        if ((integer = ((IntHolder) source).intValue()) == 0) {
            return Boolean.FALSE;
        }

        return CalendarFormatter.toBoolean(factory.state.equals(Slot.fromNumber(integer)));
    }
    
    public final Object reverse(Object source)
    {
        // Reverse conversion is not supported and always yields null.
        return null;
    }

    /**
     * The reverse direction of the converter: not supported, as reverse.
     */
    public final Object forward(Object source)
    {
        return reverse(source);
    }
}
