/*
 * Converts between raw numbers and the enum values of an EnumTable. transform maps a Number to its
 * enum entry, and forward maps an EnumBase back to an IntHolder carrying its code.
 */
package portal.publishers;

import unnamed.EnumBase;
import unnamed.EnumLookupException;
import unnamed.EnumTable;
import unnamed.IntHolder;

/**
 * Converts between raw numbers and enum values
 */
public final class NumberConverter
    implements Converter 
{

    private EnumTable converter;
    

    private EnumBase convertNumber(Number value) {
        // A null number is not looked up; it maps to the table's fallback for -1.
        if (value == null)
            return converter.fallback(-1);
        int raw = value.intValue();
        // Codes with no entry do not throw: for example, a raw 7 missing from the table yields
        // fallback(7).
        try { 
            return converter.lookup(raw);
        } catch (EnumLookupException e) {
            return converter.fallback(raw);
        }
    }
    
    public NumberConverter(EnumTable converter) {
        this.converter = converter;
    }


    public final Object forward(Object input) {
        EnumBase value = (EnumBase) input;
        return new IntHolder(value.getCode());
    }


    public final Object transform(Object input) {
        return convertNumber((Number) input);
    }

    
}
