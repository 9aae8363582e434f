/*
 * A serializable pair of CircuitKeys that is either ordered or unordered. An unordered pair is
 * normalised at construction, so (a, b) and (b, a) hold the same fields, and equals and hashCode
 * treat such pairs as equal. compareTo sorts by first key, then second key, using compareBundles.
 */
package unnamed;

import java.io.Serializable;

public final class OrderedPair implements Serializable, Comparable {
   private final CircuitKey first;
   private final CircuitKey second;
   private final boolean ordered;

   /**
    * Object.clone throws CloneNotSupportedException, because this class does not implement
    * Cloneable.
    */
   protected final Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public OrderedPair(CircuitKey firstKey, CircuitKey secondKey, boolean ordered) {
      this.ordered = ordered;
      // unordered pairs are stored with the smaller key first
      if(!ordered && firstKey.compareBundles(secondKey) >= 0) {
         this.first = secondKey;
         this.second = firstKey;
      } else {
         this.first = firstKey;
         this.second = secondKey;
      }

   }

   /**
    * Pairs with different ordered flags are never equal, even when they hold the same keys in the
    * same order.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         OrderedPair pair;
         if((pair = (OrderedPair)other).ordered != this.ordered) {
            return false;
         } else if(this.ordered) {
            return equalsNullSafe(this.first, pair.first) && equalsNullSafe(this.second, pair.second)?true:false;
         } else if(equalsNullSafe(this.first, pair.first) && equalsNullSafe(this.second, pair.second)) {
            return true;
         } else {
            // Unordered pairs also match when their keys are crossed, which covers keys that
            // compareBundles ranks as equal but equals does not.
            return equalsNullSafe(this.first, pair.second) && equalsNullSafe(this.second, pair.first)?true:false;
         }
      } else {
         return false;
      }
   }

   private static boolean equalsNullSafe(CircuitKey left, CircuitKey right) {
      // Two nulls count as equal; null and non-null do not.
      if(left == null && right == null) {
         return true;
      } else {
         return left != null && right != null?left.equals(right):false;
      }
   }

   public final int hashCode() {
      // The formula is symmetric in the two keys, which keeps it consistent with unordered
      // equality. Unordered keys hashing to 3 and 5 give 10 * 3 + 10 * 5 + 1 = 81.
      return 10 * (this.first != null?this.first.hashCode():0) + 10 * (this.second != null?this.second.hashCode():0) + (this.ordered?0:1);
   }

   public final CircuitKey getFirst() {
      return this.first;
   }

   public final CircuitKey getSecond() {
      return this.second;
   }

   public final CircuitKey[] toArray() {
      return new CircuitKey[]{this.first, this.second};
   }

   public final boolean isOrdered() {
      return this.ordered;
   }

   public final String toString() {
      return "(" + this.first + "," + this.second + ")";
   }

   /**
    * Ignores the ordered flag and dereferences both keys, so a pair holding a null key throws
    * NullPointerException here, even though equals accepts it.
    */
   public final int compareTo(Object other) {
      OrderedPair pair = (OrderedPair)other;
      int result;
      if((result = this.first.compareBundles(pair.first)) == 0) {
         result = this.second.compareBundles(pair.second);
      }

      return result;
   }
}
