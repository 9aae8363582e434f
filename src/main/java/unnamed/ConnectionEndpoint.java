package unnamed;

/**
 * <p>Aggregates the connectable and port that are at a single end of a
 * connector.</p>
 *
 */

public final class ConnectionEndpoint
    implements Expression {

  private final CircuitKey _connectable;
  private final int _port;

  /**
   * <p>Instantiates a value with the given fields.</p>
   */
  public ConnectionEndpoint(CircuitKey connectable, int port) {
    _connectable = connectable;
    _port = port;
  }

  public final String toString() {
    return "(" + _connectable + "," + _port + ")";
  }

  /**
   * Equality and the hash are both derived reflectively from the fields, so they stay consistent
   * with each other.
   */
  public final boolean equals(Object o) {
    return ReflectionUtil.fieldsEqual(this, o);
  }

  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }
}
