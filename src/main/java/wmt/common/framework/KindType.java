package wmt.common.framework;

/**
 * The kind of a status code, such as hardware or software: a name and a code, and the text that
 * describes a status of this kind at a severity.
 */
public abstract class KindType
{
    private final String name;

    private final int code;

    protected KindType(String name, int code)
    {
        this.name = name;
        this.code = code;
    }

    public final String getName()
    {
        return name;
    }

    public final int getCode()
    {
        return code;
    }

    /** The kind's name followed by the severity's label, e.g. "Hardware Major". */
    public String describe(Severity level)
    {
        return new StringBuffer(String.valueOf(name)).append(" ").append(level.getLabel()).toString();
    }

    public String toString()
    {
        return name;
    }
}
