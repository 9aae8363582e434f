package unnamed;

/**
 * Supplies an object.
 */
public interface ValueSupplier {
  /**
   * Returns the supplied object, which may be null depending on the implementation.
   */
  public abstract Object get();
}
