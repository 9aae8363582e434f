package wmt.common.framework;

/**
 * What a rejected change was: the name of the value, the value that was refused and the value
 * that stays.
 */
public final class ValueChangeDetails
{
    private final String name;

    private final String rejectedValue;

    private final String currentValue;

    private ValueChangeDetails(String name, String rejectedValue, String currentValue)
    {
        this.name = name;
        this.rejectedValue = rejectedValue;
        this.currentValue = currentValue;
    }

    public static ValueChangeDetails create(String name, String rejectedValue, String currentValue)
    {
        return new ValueChangeDetails(name, rejectedValue, currentValue);
    }

    /** For example "frequency: 7 refused, 5 kept". */
    public final String toString()
    {
        return name + ": " + rejectedValue + " refused, " + currentValue + " kept";
    }
}
