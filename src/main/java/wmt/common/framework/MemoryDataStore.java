package wmt.common.framework;

/**
 * A data store kept in memory only, as each NamedDataSource keeps its own.
 */
final class MemoryDataStore extends DataStore
{
}
