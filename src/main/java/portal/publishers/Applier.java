package portal.publishers;

/**
 * Applies a value written to a computed publisher back onto the sources it was computed from.
 */
public interface Applier {
  void apply(Object value, ValueSource2[] sources);
}
