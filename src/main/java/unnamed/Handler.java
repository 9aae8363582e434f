/*
 * Callback interface whose single method receives a table cell reference.
 */
package unnamed;

public interface Handler {
  
  void handle(TableCellRef tableRef);
}
