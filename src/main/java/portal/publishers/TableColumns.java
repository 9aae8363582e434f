/*
 * Table view that can also hand back its columns and its underlying table.
 */
package portal.publishers;

import unnamed.DescribedNode;

public interface TableColumns extends DescribedNode, Table
{
  Column[] getColumns();

  Table getTable();
}
