/*
 * Integer priority whose text marks 7 as highest and 0 as lowest. Equality and hash code use only
 * the number.
 */
package unnamed;

public final class Priority {
  final int value;

  public Priority(int value) {
    this(value, null);
  }

  /**
   * The String argument is ignored.
   */
  public Priority(int value, String unused) {
    this.value = value;
  }

  /**
   * Example: 7 gives "7 (Highest)", 0 gives "0 (Lowest)", 3 gives "3".
   */
  public final String toString() {
    if (value == 7) {
      return value + " (Highest)";
    } else if (value == 0) {
      return value + " (Lowest)";
    } else {
      return value + "";
    }
  }

  public final boolean equals(Object o) {
    if (o == null || !getClass().equals(o.getClass())) {
      return false;
    }
    return (value == ((Priority) o).value);
  }

  public final int hashCode() {
    return value;
  }
}
