package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An instance part held as raw bytes. DottedValue has already read the part's tag, so reading
 * takes only the bytes; writing puts the IPv4 tag 3 in front of them again.
 */
public abstract class FieldReader extends SerializableValue
{
    protected byte[] bytes = new byte[0];

    abstract void readFourBytes(DataInputStream input) throws IOException;

    void readFrom(DataInputStream input) throws IOException
    {
        readFourBytes(input);
    }

    void writeTo(DataOutputStream output) throws IOException
    {
        output.writeByte(3);
        output.write(bytes);
    }

    /**
     * Only all-zero bytes count as the default value.
     */
    public boolean isValid()
    {
        for (int i = 0; i < bytes.length; i++)
            if (bytes[i] != 0)
                return false;
        return true;
    }

    public int compareTo(Object obj)
    {
        if (!(obj instanceof FieldReader))
            return getClass().getName().compareTo(obj.getClass().getName());
        byte[] other = ((FieldReader) obj).bytes;
        for (int i = 0; i < bytes.length && i < other.length; i++)
            if (bytes[i] != other[i])
                return (bytes[i] & 0xff) - (other[i] & 0xff);
        return bytes.length - other.length;
    }

    public boolean equals(Object obj)
    {
        return obj instanceof FieldReader && compareTo(obj) == 0;
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(bytes);
    }

    public String toString()
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            if (i > 0)
                text.append('.');
            text.append(bytes[i] & 0xff);
        }
        return text.toString();
    }
}
