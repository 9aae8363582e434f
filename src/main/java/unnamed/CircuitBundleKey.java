/*
 * Immutable key made of a circuit index and a bundle index. Equality and hash code are computed
 * reflectively from its fields, and getIndex and getOffset return the circuit and bundle index.
 */
package unnamed;

public final class CircuitBundleKey implements Expression {
   private final int _circuitIndex;
   private final int _bundleIndex;

   public CircuitBundleKey(int circuitIndex, int bundleIndex) {
      this._circuitIndex = circuitIndex;
      this._bundleIndex = bundleIndex;
   }

   public final boolean equals(Object other) {
      return ReflectionUtil.fieldsEqual(this, other);
   }

   public final int hashCode() {
      return ReflectionUtil.computeHashCode(this);
   }

   public final int getIndex() {
      return this._circuitIndex;
   }

   public final int getOffset() {
      return this._bundleIndex;
   }
}
