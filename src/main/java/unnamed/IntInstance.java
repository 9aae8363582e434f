/*
 * Integer value with a compact variable-length byte form. writeTo emits a type byte of 1 followed
 * by the value in 7-bit groups, and readFrom consumes the same layout.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntInstance extends SerializableValue
{

  public IntInstance()
  {
    super();
    value = 0;
  }

  public IntInstance(int i)
  {
    super();
    value = 0;
    value = i;
  }

  final void writeTo(DataOutputStream dataoutputstream)
      throws IOException
  {
    dataoutputstream.writeByte(1);
    int i = value;
    int j = 1;
    // count the 7-bit groups needed
    for (int k = i >>> 7; k != 0; k >>>= 7)
      j++;
    // Groups go out most significant first, with the high bit set as a continuation flag; only the
    // last byte has it clear. Example: 300 gives j = 2, so the bytes are 0x01, 0x82, 0x2C. Shifts
    // are unsigned, so a negative value needs five groups.
    for (int k = j - 1; k > 0; k--)
      dataoutputstream.writeByte((byte)(i >>> k * 7 | 0xffffff80));

    dataoutputstream.writeByte((byte)(i & 0x7f));
  }

  void readFrom(DataInputStream datainputstream)
      throws IOException
  {
    byte byte0;
    int i = 0;
    if ((byte0 = datainputstream.readByte()) != 1)
      System.out.println((new StringBuffer()).append(" Wrong Instance TYPE ").append(byte0).append(" received by InstanceInt ").toString());
    // byte0 starts at -1 so the loop runs at least once. Each byte shifts the total left by 7
    // bits, so 0x82 then 0x2C builds 2 and then 2*128+44 = 300.
    for (byte0 = -1; (byte0 & 0xffffff80) != 0;)
    {
      int j = i << 7;
      byte0 = datainputstream.readByte();
      i = j | byte0 & 0x7f;
    }

    value = i;
  }

  public final boolean isValid()
  {
    if (value == 0)
      return true;
    return false;
  }

  public String toString()
  {
    return (new Integer(value)).toString();
  }

  public final int getValue()
  {
    return value;
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (!(obj instanceof IntInstance))
      return false;
    IntInstance intinstance = (IntInstance)obj;
    if (value != intinstance.value)
      return false;
    return true;
  }

  public int hashCode()
  {
    // Equal values give equal hashes, matching equals.
    return value;
  }

  public int compareTo(Object obj)
  {
    if (obj instanceof IntInstance)
    {
      IntInstance intinstance = (IntInstance)obj;
      return value - intinstance.value;
    } else
    {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
  }

  protected int value;
}
