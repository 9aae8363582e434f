package wmt.common.framework;

/**
 * The data store of a model that reads from no terminal store of its own: it keeps what it has
 * read in memory.
 */
public final class DefaultModel extends DataStore
{
}
