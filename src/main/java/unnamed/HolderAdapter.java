package unnamed;

import java.text.ParseException;

/**
 * Formatter of a numeric combo editor bounded by a held maximum: typed digits read back as an
 * Integer only while they do not exceed the maximum the holder keeps.
 */
final class HolderAdapter extends ComboValueFormatter
{
    private final ValueHolder3 maximum;

    HolderAdapter(ValueHolder3 maximum)
    {
        this.maximum = maximum;
    }

    public final Object stringToValue(String text) throws ParseException
    {
        Object value = super.stringToValue(text);
        Object limit = maximum.getValue();
        if (value instanceof Integer && limit instanceof Number
            && ((Integer) value).intValue() > ((Number) limit).intValue())
            throw new ParseException(text, 0);
        return value;
    }
}
