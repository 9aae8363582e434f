/*
 * Protocol object whose value is a byte array. The value can be set from raw bytes, a
 * ByteArrayKey, hex text or plain text. It is serialized after the superclass fields as a short
 * size, a short byte count, then the bytes. Equality requires the superclass to agree and the
 * bytes to be identical.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class OctetStringValue extends ProtocolObject {

    public OctetStringValue(ContextId context, syviza.definition.ObjectDef type, int i)
    {
        super(context, type, i);
        // Starts empty, so toString gives "(empty)" and toDisplayString an empty string.
        bytes = new byte[0];
    }

    public OctetStringValue(ContextId context, syviza.definition.ObjectDef type, DottedValue index)
    {
        super(context, type, index);
        bytes = new byte[0];
    }

    public final byte[] getBytes2()
    {
        // Returns the held array itself, so changes made through it alter this object.
        return bytes;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof OctetStringValue))
            return false;
        if(!super.equals(obj))
            return false;
        OctetStringValue other = (OctetStringValue)obj;
        if(!Arrays.equals(bytes, other.bytes))
            return false;
        return true;
    }

    public int hashCode()
    {
        return ArrayUtils.arrayHash(bytes);
    }

    public final void setStringValue(String s)
    {
        bytes = HexUtils.fromHex(s);
    }

    public String toString()
    {
        if(bytes.length == 0)
            return "(empty)";
        else
            return (new StringBuffer()).append("(").append(bytes.length).append(") : ").append(HexEncoder.encode(bytes)).append(" = ").append(new String(bytes)).toString();
    }

    public final String toDisplayString()
    {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < bytes.length; i++)
        {
            int j;
            // Each byte prints as an unsigned decimal, joined by colons: {0x0A, (byte)0xFF} gives
            // "10:255".
            buffer.append((j = bytes[i]) & 0xff);
            if(i != bytes.length - 1)
                buffer.append(":");
        }

        return buffer.toString();
    }

    public void setValue(Object obj)
    {
        if(obj instanceof byte[])
        {
            bytes = (byte[])obj;
        } else
        if(obj instanceof ByteArrayKey)
        {
            bytes = ((ByteArrayKey)obj).getBytes();
        } else
        {
            // Other values go through toString and the platform charset; a null argument throws
            // NullPointerException here.
            setString(obj.toString());
        }
    }

    public final void setBytes(byte[] value)
    {
        bytes = value;
    }

    public final void setString(String s)
    {
        bytes = s.getBytes();
    }

    public final void writeTo(DataOutputStream stream, boolean flag)
        throws IOException
    {
        super.writeTo(stream, flag);
        int i = 0;
        if(flag){
            // When flag is set, the size covers the 2-byte count plus the data: 3 bytes write 5,
            // then 3, then the bytes. Otherwise only 0 is written.
            i =  (2 + bytes.length);

        }
        stream.writeShort(i);
        if(flag)
        {
            stream.writeShort(bytes.length);
            stream.write(bytes);
        }
    }

    public final void readFrom(DataInputStream stream, boolean flag)
        throws IOException
    {
        super.readFrom(stream, flag);
        if(!flag)
            return;
        short length = stream.readShort();
        // The count read from the stream is checked only by the assertion, which runs only when
        // assertions are enabled. The buffer size comes from getVersion() minus 2, so a value of 5
        // reads 3 bytes.
        int i = getVersion() - 2;
        assert i == length : (new StringBuffer()).append("Expected ").append(i).append(" but was ").append(length).toString();
        byte[] value = new byte[i];
        stream.readFully(value, 0, i);
        bytes = value;
    }

    protected final void validate()
        throws ProtocolException
    {
        int i;
        // Rejects the object when getVersion() minus 2 exceeds getMaxLength().
        if((i = getVersion() - 2) > getMaxLength())
            throw new ProtocolException((new StringBuffer()).append("Received octet string object (").append(getObjectType().getOid()).append(") has invalid length. Max Size: ").append(getMaxLength()).append(" Actual: ").append(i).toString());
    }

    private byte[] bytes;

}
