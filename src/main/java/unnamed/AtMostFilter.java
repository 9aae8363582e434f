/*
 * Accepts values that compare less than or equal to a fixed bound, and builds publishers that
 * apply such a filter to a selection.
 */
package unnamed;

/**
 * A filter that matches all elements less than or equal to a given value.
 */
public final class AtMostFilter implements ObjectFilter, Expression {
  /**
   * The value to represent.
   */
  private final Comparable _val;

  public AtMostFilter(Comparable val) {
    this._val = val;
  }

  public boolean applies(Comparable value) {
    // Uses the value's compareTo, so a null value throws. With bound 5, the value 5 passes and 6
    // fails.
    if (value.compareTo(_val) <= 0)
      return true;
    return false;
  }

  public boolean equals(Object obj) {
    // Equality and the hash code both go through ReflectionUtil on this object.
    return ReflectionUtil.fieldsEqual(this, obj);
  }

  public int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }

  /**
   * A convenience method to create a new <code>FunctionPublisher</code> to
   * filter up to the currently selected item.
   * 
   * @param selection
   *          the selection to filter up to
   */
  public static portal.publishers.ValueSource2 create(portal.publishers.ValueSource2 selection) {
    return new portal.publishers.FunctionPublisher(new AtMostSelectionFunction(selection), selection);
  }

  public boolean applies(Object value) {
    // A value that is not Comparable throws ClassCastException.
    return applies((Comparable) value);
  }
}
