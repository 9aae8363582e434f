package portal.publishers;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.IntHolder;

public final class NumberIndexer implements Converter {

    private EnumTable source;

    /**
     * Constructor for the NumberIndexer object
     *
     * @param source table the entries are looked up in
     */
    public NumberIndexer(EnumTable source) {
        this.source = source;
    }

    /**
     * Looks up the entry for a number, using the fallback lookup if the
     * regular one fails.
     *
     * @param number java.lang.Number
     * @return The entry for the number
     */
    public final EnumBase fetch(Number number) {
        // The int value is boxed and cast back to Integer, so a fractional number is truncated
        // toward zero before lookup.
        Object i = number.intValue();
        EnumBase val = null;
        // Any exception from the regular lookup, not only a missing entry, sends the code to the
        // fallback lookup; a failing fallback propagates.
        try {
            val = source.lookup(((Integer) i).intValue());
        } catch (Exception e) {
            val = source.fallback(((Integer) i).intValue());
        }
        return val;
    }

    /**
     * Converts an entry back into its numeric code.
     *
     * @param input the entry
     * @return The code of the entry
     */
    public final Object forward(Object input) {
        // Throws ClassCastException if the input is not an EnumBase.
        return new IntHolder(((EnumBase) input).getCode());
    }

    /**
     * Converts a number into its entry.
     *
     * @param inputValue the number
     * @return The entry for the number
     */
    public final Object transform(Object inputValue) {
        // The input must be a Number; a null input fails inside fetch when intValue is called.
        return fetch((Number) inputValue);
    }

}
