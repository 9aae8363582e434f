/*
 * An Expression whose getMaxSize always returns null and getNumberOfPossibilites always returns 0,
 * whatever its fields hold. Any two LabelCell instances are equal.
 */
package unnamed;

import java.awt.Dimension;

public final class LabelCell implements Expression {
   private Dimension _maxSize;
   private int _numberOfPossibilites;

   public final Dimension getMaxSize() {
      return null;
   }

   public final int getNumberOfPossibilites() {
      return 0;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof LabelCell)?false:true;
      }
   }

   public final int hashCode() {
      return LabelCell.class.hashCode();
   }
}
