package portal.publishers;

/**
 * Decides whether a filter applies to a given ValueTable.
 */
public interface TableFilter {
  boolean applies(ValueTable table);
}
