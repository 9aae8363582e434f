/*
 * Holds an offset fixed at construction and two two-byte arrays that start zeroed. An index
 * outside 0 to 1 is ignored on set and reads back as 0. distanceFrom reports how far the offset
 * lies past a given start.
 */
package unnamed;

public final class ByteCounter {
   private long offset;
   private byte[] first = new byte[2];
   private byte[] second = new byte[2];

   public ByteCounter(long startingOffset) {
      this.offset = startingOffset;

      int i;
      for(i = 0; i < this.first.length; ++i) {
         this.first[i] = 0;
      }

      for(i = 0; i < this.second.length; ++i) {
         this.second[i] = 0;
      }

   }

   public final long getOffset() {
      return this.offset;
   }

   public final void setFirst(int index, byte value) {
      if (index >= 0 && index < this.first.length) {
         this.first[index] = value;
      }
   }

   public final byte getFirst(int index) {
      return index >= 0 && index < this.first.length ? this.first[index] : 0;
   }

   public final void setSecond(int index, byte value) {
      if (index >= 0 && index < this.second.length) {
         this.second[index] = value;
      }
   }

   public final byte getSecond(int index) {
      return index >= 0 && index < this.second.length ? this.second[index] : 0;
   }

   /**
    * Plain subtraction, so the result is negative when start exceeds the offset: an offset of 10
    * and a start of 16 give -6.
    */
   public final long distanceFrom(long start) {
      return this.offset - start;
   }
}
