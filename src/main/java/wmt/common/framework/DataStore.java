/*
 * Where a terminal and its data sources keep the data they have read; a terminal makes a new,
 * empty store each time it starts, and each NamedDataSource keeps its own in-memory one.
 */
package wmt.common.framework;

public class DataStore
{
}
