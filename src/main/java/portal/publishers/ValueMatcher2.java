/*
 * Filters row indexes: each source must be an Integer, which is looked up in the wrapped node's
 * table at its key column, and the cell found there is passed to the predicate.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class ValueMatcher2 implements ObjectFilter {
  ValueMatcher2(PublishedValueNode table, Predicate valueSource, PublishedValue2 column) {
    this.table = table;
    this.valueSource = valueSource;
    this.column = column;
  }

  public boolean applies(Object source) {
    Integer rowIndex = (Integer) source;
    Object value = this.table.table.getValue(rowIndex.intValue(), this.table.key);
    // A null cell fails the assertion when assertions are enabled, and otherwise rejects the row.
    if (value == null) {
      assert false;
      return false;
    } else {
      return this.valueSource.test(value);
    }
  }

  private Predicate valueSource;
  private PublishedValue2 column;
  private PublishedValueNode table;
}
