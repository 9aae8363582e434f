package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sizes of the priority bands of a channel, highest priority first, with the cutoff (the
 * amount still available to the bands) and whether the sizes reach a maximum. Equal when the
 * sizes are equal.
 */
public final class PriorityBands
{
    private final List sizes;
    private final boolean adjusted;
    private final int cutoff;
    private final boolean max;

    /** No bands. */
    public PriorityBands()
    {
        this(new ArrayList(), false, 0, false);
    }

    /** A single band of the given size. */
    public PriorityBands(int size, boolean adjusted, int cutoff, boolean max)
    {
        this(Collections.singletonList(ValueHolder3.boxInt(size)), adjusted, cutoff, max);
    }

    /** Bands of the given sizes, a list of Integer. */
    public PriorityBands(List sizes, boolean adjusted, int cutoff, boolean max)
    {
        this.sizes = Collections.unmodifiableList(new ArrayList(sizes));
        this.adjusted = adjusted;
        this.cutoff = cutoff;
        this.max = max;
    }

    /** Bands of other sizes with the same cutoff and flags. */
    public final PriorityBands create(List newSizes)
    {
        return new PriorityBands(newSizes, adjusted, cutoff, max);
    }

    public final List sizes()
    {
        return sizes;
    }

    public final int size()
    {
        return sizes.size();
    }

    public final boolean isEmpty()
    {
        return sizes.isEmpty();
    }

    /** The size of band i. */
    public final int get(int i)
    {
        return ((Integer)sizes.get(i)).intValue();
    }

    public final int getCutoff()
    {
        return cutoff;
    }

    public final boolean hasMax()
    {
        return max;
    }

    /** The name of band i, numbered from 1, e.g. "Priority 2". */
    public final String getPriorityName(int i)
    {
        return LocalizedText.priority.format(new String[0]) + " " + (i + 1);
    }

    public final boolean equals(Object o)
    {
        return o instanceof PriorityBands && ((PriorityBands)o).sizes.equals(sizes);
    }

    public final int hashCode()
    {
        return sizes.hashCode();
    }

    public final String toString()
    {
        return sizes.toString();
    }
}
