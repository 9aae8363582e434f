package wmt.common.framework;

/**
 * Maps indexes one way and back: lookup gives the mapped index of an index, reverseLookup the
 * index that maps to a mapped index. An index that is not mapped maps to itself.
 */
public final class IndexMapping
{
    private final int[] mapped;

    public IndexMapping(int[] mapped)
    {
        this.mapped = mapped.clone();
    }

    public final int lookup(int index)
    {
        return index >= 0 && index < mapped.length ? mapped[index] : index;
    }

    public final int reverseLookup(int mappedIndex)
    {
        for (int i = 0; i < mapped.length; i++)
        {
            if (mapped[i] == mappedIndex)
                return i;
        }
        return mappedIndex;
    }
}
