package portal.publishers;

import unnamed.Refreshable3;

/**
 * A value that is written as a request: the write reports its success or failure to one of two
 * callbacks once the request completes.
 */
public interface PredicateValue extends ValueSource2 {
  boolean matches(Object value, Refreshable3 callback, Refreshable3 errorCallback);

  /** Writes a value with no one waiting for the outcome, as matches(Object). */
  default boolean publish(Object value) {
    return matches(value);
  }
}
