/*
 * Looks up one cell of a table: operate scans the rows top to bottom for the first whose search
 * column equals the search value and returns that row's result column, or the default when no row
 * matches. The table is the only operand, and the inverse direction is unsupported.
 */
package portal.publishers;

final class ConditionalLookup implements Operation {
  ConditionalLookup(Table table, Object searchValue, Column searchColumn, Column resultColumn,
                    Object defaultResult) {
    this.table = table;
    this.searchValue = searchValue;
    this.searchColumn = searchColumn;
    this.resultColumn = resultColumn;
    this.defaultResult = defaultResult;
  }

  public PublishedValue2[] getOperands() {
    return new PublishedValue2[]{this.table};
  }

  public void inverse(Object value) {
    throw new UnsupportedOperationException();
  }

  public Object operate() {
    for (int i = 0; i < this.table.getRowCount(); ++i) {
      // searchValue is the receiver of equals, so it must not be null; a null cell simply fails to
      // match.
      if (this.searchValue.equals(this.table.getValue(i, this.searchColumn))) {
        return this.table.getValue(i, this.resultColumn);
      }
    }

    return this.defaultResult;
  }

  private Table table;
  private Object searchValue;
  private Column searchColumn;
  private Column resultColumn;
  private Object defaultResult;
}
