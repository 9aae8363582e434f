package portal.publishers;

/**
 * Simplest way to compare to values of objects that has meaningful equals method
 */
final class EqualityMatcher implements Predicate {
  EqualityMatcher(ValueSource2 value) {
    this.value = value;
  }

  public boolean test(Object value) {
    // A null argument throws NullPointerException. A null source value simply does not match.
    return value.equals(this.value.getValue());
  }

  private ValueSource2 value;
}
