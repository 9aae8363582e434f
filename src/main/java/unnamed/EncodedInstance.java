/*
 * An encoded (OID-style) part of an instance, tag 2 on the wire: after the tag comes one length
 * byte and then that many bytes, each one component of the dotted form. DottedValue reads the tag
 * itself before it hands the stream to readFrom, so readFrom starts at the length byte.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class EncodedInstance extends SerializableValue {

  private byte[] components = new byte[0];

  public EncodedInstance() {
  }

  /** A part holding the given components; the array is kept as given. */
  public EncodedInstance(byte[] components) {
    this.components = components;
  }

  final void writeTo(DataOutputStream d) throws IOException {
    d.writeByte(2);
    d.writeByte(components.length);
    d.write(components);
  }

  final void readFrom(DataInputStream d) throws IOException {
    int length = d.readUnsignedByte();
    components = new byte[length];
    d.readFully(components);
  }

  /**
   * An empty part holds the default value.
   */
  public final boolean isValid() {
    return components.length == 0;
  }

  public final String toString() {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < components.length; i++) {
      if (i > 0) {
        s.append('.');
      }
      s.append(components[i] & 0xff);
    }
    return s.toString();
  }

  public final boolean equals(Object obj) {
    return obj instanceof EncodedInstance && Arrays.equals(components, ((EncodedInstance) obj).components);
  }

  public final int hashCode() {
    return Arrays.hashCode(components);
  }

  /**
   * Compares component by component, a shorter prefix first; other kinds of part are ordered by
   * class name.
   */
  public final int compareTo(Object obj) {
    if (!(obj instanceof EncodedInstance)) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    byte[] other = ((EncodedInstance) obj).components;
    for (int i = 0; i < components.length && i < other.length; i++) {
      int diff = (components[i] & 0xff) - (other[i] & 0xff);
      if (diff != 0) {
        return diff;
      }
    }
    return components.length - other.length;
  }
}
