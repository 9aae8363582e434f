package wmt.common.framework;

/**
 * A signal pair, named by its index; index 0 is the empty pair that a signal table answers when
 * no row matches. Pairs sort by index.
 */
public final class SignalPair implements Comparable
{
    public static final SignalPair EMPTY = new SignalPair(0);

    private final int index;

    public SignalPair(int index)
    {
        this.index = index;
    }

    public final int getIndex()
    {
        return index;
    }

    public final int compareTo(Object o)
    {
        return index - ((SignalPair) o).index;
    }

    public final boolean equals(Object o)
    {
        return o instanceof SignalPair && ((SignalPair) o).index == index;
    }

    public final int hashCode()
    {
        return index;
    }

    public final String toString()
    {
        return String.valueOf(index);
    }
}
