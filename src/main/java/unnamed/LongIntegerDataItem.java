/*
 * Protocol object carrying one long value that is encoded in 1, 2, 4 or 8 bytes, as chosen by
 * getMaxLength. The value can be set from text, from any Number or directly. writeTo and readFrom
 * first run the superclass encoding, then write a length short followed by the value, or read the
 * value back. validate requires the received getVersion to match getMaxLength.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import syviza.definition.ObjectDef;

public final class LongIntegerDataItem extends ProtocolObject {
   private long value;

   public LongIntegerDataItem(ContextId context, ObjectDef definition, DottedValue index) {
      super(context, definition, index);
   }

   public final long getValue() {
      return this.value;
   }

   /**
    * Two items are equal only if they are of this type, the superclass equality holds and the
    * values match.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LongIntegerDataItem)) {
         return false;
      } else if(!super.equals(other)) {
         return false;
      } else {
         LongIntegerDataItem item = (LongIntegerDataItem)other;
         if(this.value != item.value) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int hash = super.hashCode();
      // Folds the long into an int by XORing its high and low 32 bits: a value of 1L << 32
      // contributes 1.
      return hash = hash * 29 + (int)(this.value ^ this.value >>> 32);
   }

   /**
    * Rewraps the parse failure as IllegalArgumentException, so callers see one exception type for
    * bad text.
    */
   public final void setStringValue(String text) {
      try {
         this.value = Long.parseLong(text);
      } catch (NumberFormatException e) {
         throw new IllegalArgumentException(text + " not a long");
      }
   }

   public final String toString() {
      return Long.toString(this.value);
   }

   public final void setLong(long value) {
      this.value = value;
   }

   public final void setValue(Object number) {
      // Any Number is accepted; fractional parts are truncated by longValue, so 3.9 stores 3.
      long longValue = ((Number)number).longValue();
      this.value = longValue;
   }

   /**
    * When includeValue is false, a length of 0 is written and no value bytes follow. Otherwise the
    * value is cut down to getMaxLength bytes: with length 2 and value 70000, writeShort keeps the
    * low 16 bits and writes 4464.
    */
   public final void writeTo(DataOutputStream stream, boolean includeValue) throws IOException {
      super.writeTo(stream, includeValue);
      if(!includeValue) {
         stream.writeShort(0);
      } else {
         stream.writeShort(this.getMaxLength());
         switch(this.getMaxLength()) {
         case 1:
            stream.writeByte((byte)((int)this.value));
            return;
         case 2:
            stream.writeShort((short)((int)this.value));
            return;
         case 4:
            stream.writeInt((int)this.value);
            return;
         case 8:
            stream.writeLong(this.value);
            return;
         default:
            // Other sizes only print a message; the length short has already been written and no
            // value bytes follow.
            System.out.println("WMT doesn't support data types of size " + this.getMaxLength());
         }
      }
   }

   /**
    * Reads sign-extend, so a 1-byte 0xFF comes back as -1 and not 255.
    */
   public final void readFrom(DataInputStream stream, boolean includeValue) throws IOException {
      super.readFrom(stream, includeValue);
      if(!includeValue) {
         return;
      } else {
         switch(this.getMaxLength()) {
         case 1:
            this.value = (long)stream.readByte();
            return;
         case 2:
            this.value = (long)stream.readShort();
            return;
         case 4:
            this.value = (long)stream.readInt();
            return;
         case 8:
            this.value = stream.readLong();
            return;
         default:
            throw new ProtocolException("Decode failure (DA_LongInt): WMT doesn\'t support " + this.getMaxLength() + " byte Long types");
         }
      }
   }

   protected final void validate() throws ProtocolException {
      // The length received in getVersion must equal the expected getMaxLength exactly, otherwise
      // a ProtocolException names both numbers.
      if(this.getVersion() != this.getMaxLength()) {
         throw new ProtocolException("Received long integer object (" + this.getObjectType().getName() + ") has invalid length. Expected: " + this.getMaxLength() + " Actual: " + this.getVersion());
      }
   }
}
