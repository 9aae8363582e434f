/*
 * Pairs a fixed name with a private byte array and a link to another buffer. slice copies a range
 * of a ByteBlock into a new buffer of the same name.
 */
package unnamed;

/**
 * A named buffer of bytes.
 */
public final class NamedBuffer
{

  public final String name;

  private byte[] data;
  /**
   * Package-visible link to another buffer; slice leaves it null on the copy.
   */
  NamedBuffer next;

  /**
   * @param name2 the name of the buffer
   */
  protected NamedBuffer(String name2)
  {
    name = name2;
  }


  /**
   * Copies part of the given block into a new buffer with the same name.
   */
  protected final NamedBuffer slice(final ByteBlock buffer, final int shift, final int length )
  {
    final NamedBuffer slice = new NamedBuffer( name );
    slice.data = new byte[length];
    // Copies length bytes starting at shift, e.g. shift 4 and length 3 take bytes 4 to 6. A range
    // past the block's end throws ArrayIndexOutOfBoundsException.
    System.arraycopy( buffer.bytes, shift, slice.data, 0, length );
    return slice;
  }

}
