/*
 * Applier that always rejects apply by throwing UnsupportedOperationException.
 */
package portal.publishers;

public final class ReadOnlyInverse implements Applier {
  public final void apply(Object a, ValueSource2[] b) {
    throw new UnsupportedOperationException("Inverse unsupported opertation");
  }
}
