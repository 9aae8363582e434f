/*
 * Converts integers to and from little-endian order one byte at a time, because the data streams'
 * own multi-byte methods are big-endian. openInput or openOutput must come before the matching
 * reads or writes, and closeInput or closeOutput after them. Strings are stored as fixed-width
 * byte fields padded with zeros.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes little-endian values to a file.
 */
public final class BinaryFile {
  private File file;
  /**
   * Null until openInput, so any read before it throws NullPointerException.
   */
  private DataInputStream input;
  private DataOutputStream output;

  public BinaryFile(File f) {
    file = f;
  }

  public final void openInput() throws FileNotFoundException {
    input = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
  }

  public final void closeInput() throws IOException {
    input.close();
  }

  public final void openOutput() throws FileNotFoundException {
    output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
  }

  public final void closeOutput() throws IOException {
    output.close();
  }

  public final short readUByte() throws IOException {
    return (short)input.readUnsignedByte();
  }

  public final byte readByte() throws IOException {
    return input.readByte();
  }

  public final int readUShort() throws IOException {
    // Low byte first: bytes 0x34, 0x12 give 0x1234, and the result always lies in 0..65535.
    return (input.readUnsignedByte() | ((input.readUnsignedByte() << 8)));
  }

  public final short readShort() throws IOException {
    // Narrowing makes bytes 0xFF, 0xFF read as -1 rather than 65535.
    return (short) ((input.readUnsignedByte() | ((input.readUnsignedByte() << 8))));
  }

  /**
   * The top byte is shifted as a long so the result stays unsigned: bytes 0x01, 0x02, 0x03, 0x80
   * give 2147680769.
   */
  public final long readInt() throws IOException {
    return (input.readUnsignedByte() |
     ((input.readUnsignedByte() << 8)) |
     ((input.readUnsignedByte() << 16)) |
     (((long) input.readUnsignedByte() << 24))
    );
  }

  /**
   * Reads exactly len bytes; trim then strips the zero padding writeString adds, along with spaces
   * at either end.
   */
  public final String readString(int len) throws IOException {
    String name = "";
    for (int i2 = 0; i2 < len; i2 += 1) {
      name += (char)input.readByte();
    }
    name = name.trim();
    return name;
  }

  /**
   * Returns false instead of throwing when fewer bytes could be skipped, as at end of file.
   */
  public final boolean skipBytes(int skip) throws IOException {
    if (input.skipBytes(skip) != skip) {
      return false;
    }
    return true;
  }

  public final void writeByte(short b) throws IOException {
    output.writeByte(b & 0xff);
  }

  public final void writeShort(int s) throws IOException {
    output.writeByte(s & 0xff);
    output.writeByte((s >> 8) & 0xff);
  }

  public final void writeInt(long l) throws IOException {
    output.writeByte((int) ((l) & 0xff));
    output.writeByte((int) ((l >> 8) & 0xff));
    output.writeByte((int) ((l >> 16) & 0xff));
    output.writeByte((int) ((l >> 24) & 0xff));
  }

  public final void writeString(String str,
                          int length) throws IOException {
    char[] chars = str.toCharArray();
    // Writes exactly length bytes: the low eight bits of each char, then zeros; longer strings are
    // cut off.
    for (int i = 0; i < length; i += 1) {
      if (i < chars.length) output.writeByte(chars[i]);
      else output.writeByte(0);
    }
  }

  public final void writePadding(int len) throws IOException {
    // Writes len zero bytes.
    for (int i = 0; i < len; i += 1) {
      output.writeByte(0);
    }
  }

}
