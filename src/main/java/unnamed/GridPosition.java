/*
 * Immutable row and column pair whose toString gives "row,column"; for example, row 2 and column 5
 * print as "2,5".
 */
package unnamed;

public final class GridPosition {

  public GridPosition(int r, int c) {
    row = r;
    column = c;
  }

  public final String toString() {
    return new StringBuffer().append(row).append(",").append(column).toString();
  }
  
  public final int row;
  public final int column;
}
