package wmt.common.framework;

/**
 * A named section of a list and the number of items it holds. Sections sort by name.
 */
public final class Section implements Comparable
{
    private final String name;
    private final int count;

    public Section(String name, int count)
    {
        this.name = name;
        this.count = count;
    }

    public final int getCount()
    {
        return count;
    }

    public final int compareTo(Object other)
    {
        return name.compareTo(((Section)other).name);
    }

    public final boolean equals(Object other)
    {
        return other instanceof Section && name.equals(((Section)other).name) && count == ((Section)other).count;
    }

    public final int hashCode()
    {
        return name.hashCode();
    }

    public final String toString()
    {
        return name;
    }
}
