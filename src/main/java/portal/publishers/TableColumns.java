package portal.publishers;

import unnamed.Debuggable;

/**
 * A table that also exposes its column list and the table underneath it.
 */
public interface TableColumns extends Debuggable, Table
{
  Column[] getColumns();

  Table getTable();
}
