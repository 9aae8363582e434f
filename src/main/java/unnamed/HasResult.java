package unnamed;

/**
 * A data source whose readings are gathered in a result item.
 */
public interface HasResult
{
    SourceItem getResult();
}
