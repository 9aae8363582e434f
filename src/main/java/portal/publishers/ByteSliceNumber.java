package portal.publishers;

import java.math.BigDecimal;
import java.math.BigInteger;

import unnamed.ByteArrayKey;
import unnamed.IntHolder;

/**
 * A number read from a slice of the source's byte array: the bytes from the offset, big-endian,
 * unsigned unless the signed form is asked for.
 */
public final class ByteSliceNumber extends ConvertedValue {

  public ByteSliceNumber(ValueSource2 source, int offset, int length) {
    this(source, offset, length, false);
  }

  public ByteSliceNumber(ValueSource2 source, int offset, int length, boolean signed) {
    super(source, new Slice(offset, length, signed));
  }

  /** Cuts the slice out of a byte array and reads it as a number; no number while no record is read. */
  static final class Slice implements Transformer2 {
    private final int offset;
    private final int length;
    private final boolean signed;

    Slice(int offset, int length, boolean signed) {
      this.offset = offset;
      this.length = length;
      this.signed = signed;
    }

    public final Object transform(Object value) {
      byte[] bytes = value instanceof ByteArrayKey ? ((ByteArrayKey)value).getBytes() : (byte[])value;
      if (bytes == null) return null;
      byte[] slice = new byte[length];
      System.arraycopy(bytes, offset, slice, 0, length);
      BigInteger number = signed ? new BigInteger(slice) : new BigInteger(1, slice);
      return new IntHolder(new BigDecimal(number));
    }
  }
}
