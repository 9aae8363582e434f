package syviza.definition;

/**
 * A configuration value as a raw query delivers it: the number the radio holds and, when the
 * radio names it, the text of that name.
 */
public final class ConfigRecord
{
    private final int number;
    private final String text;

    public ConfigRecord(int number, String text)
    {
        this.number = number;
        this.text = text;
    }

    /**
     * The value to show: the name when there is one, else the number.
     */
    public Object toValue()
    {
        return text != null ? (Object) text : Integer.valueOf(number);
    }
}
