package wmt.common.framework;

/**
 * The status of a sensor's data source: DEFAULT while no data has been read from the radio, READ
 * once it has.
 */
public final class SourceStatus
{
    public static final SourceStatus DEFAULT = new SourceStatus("Default");
    public static final SourceStatus READ = new SourceStatus("Read");

    private final String name;

    private SourceStatus(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
