package unnamed;

/**
 * Builds the table a view needs for the given scope; implemented by the lookups that resolve a
 * registered table, wrap table columns in a proxy or combine several sources.
 */
public interface ColumnSource {

    portal.publishers.Table getTable(Scope scope);
}
