/*
 * An immutable value holding an ETSI flag and mask and operational modulation types. FACTORY is
 * one shared EtsiConfigExtractor instance.
 */
package unnamed;

import syviza.definition.ModulationType;

public final class EtsiConfig implements Expression {
   public static ValueExtractor FACTORY = new EtsiConfigExtractor();
   private final boolean _isEtsi;
   private final ModulationType _mask;
   private final ModulationType _operational;

   public EtsiConfig(boolean isEtsi, ModulationType mask, ModulationType operational) {
      this._isEtsi = isEtsi;
      this._mask = mask;
      this._operational = operational;
   }

   public final boolean equals(Object other) {
      // Equality and hashing are both computed reflectively by ReflectionUtil over the instance's
      // fields, so they change together when fields are added.
      return ReflectionUtil.fieldsEqual(this, other);
   }

   public final int hashCode() {
      return ReflectionUtil.computeHashCode(this);
   }

   public final String toString() {
      return "isEtsi = " + this._isEtsi + ", mask =  ," + this._mask + " operational = " + this._operational;
   }
}
