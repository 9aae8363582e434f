/*
 * Joins by passing the column and both tables to ButtonField.buildGroup and copying the two halves
 * of its result into a new Pair.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.ButtonField;

public final class PointJoiner implements Joiner {
  public final Pair join(Column columnValues, ValueTable baseTable, ValueTable derivedTable, ValueSource2 keySource) {
    Pair pair = ButtonField.buildGroup(columnValues, baseTable, derivedTable);
    return new Pair(pair._x, pair._y);
  }
}
