package wmt.common.framework;

/**
 * The definition of a model built by a model factory: the model's descriptive name, which is also
 * its key, and the factory's media cache, whose store it reads.
 */
public final class DefaultModelDefinition implements ComponentSpec
{
    private final String name;

    private final DataSource mediaCache;

    public DefaultModelDefinition(String name, DataSource mediaCache)
    {
        this.name = name;
        this.mediaCache = mediaCache;
    }

    public final String getName()
    {
        return name;
    }

    public final String getKey()
    {
        return name;
    }

    /** The media cache's store, or null without a cache. */
    public final DataStore getStore()
    {
        return mediaCache == null ? null : mediaCache.getStore();
    }

    public final String toString()
    {
        return name;
    }
}
