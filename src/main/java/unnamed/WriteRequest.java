/*
 * Holds a text value as a protocol object and moves it to and from a stream as UTF-8 bytes, after
 * the superclass has written or read its own fields. writeTo cuts the bytes to the object type's
 * width and writes a two-byte total length followed by a two-byte byte count and the bytes.
 * readFrom takes the byte count from getVersion minus two, and validate checks that same figure
 * against getMaxLength. setString and setValue turn null into an empty string, but setStringValue
 * stores null as given.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import syviza.definition.ObjectDef;

public class WriteRequest extends ProtocolObject {
    private String text;

    public WriteRequest(ContextId contextID, ObjectDef objectType, int length) {
        super(contextID, objectType, length);
        text = "";
    }

    public WriteRequest(ContextId contextID, ObjectDef objectType, DottedValue object) {
        super(contextID, objectType, object);
        text = "";
    }

    public final String getText() {
        return text;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof WriteRequest))
            return false;
        if (!super.equals(obj))
            return false;
        WriteRequest other = (WriteRequest) obj;
        // Compared null-safely because setStringValue can leave text null.
        if (text != null ? !text.equals(other.text) : other.text != null)
            return false;
        return true;
    }

    public final int hashCode() {
        int hashCode = super.hashCode();
        // Adds the text hash to the superclass hash with multiplier 29, so that objects equal by
        // equals hash the same.
        hashCode = hashCode * 29 + (text == null ? 0 : text.hashCode());
        return hashCode;
    }

    public final void setStringValue(String s) {
        text = s;
    }

    public final String toString() {
        return text;
    }

    public final String toDisplayString() {
        char chars[] = text.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // Appends the low eight bits of each char as a decimal number, so "AB" gives "65:66";
            // a null text throws here.
            buffer.append(c & 0xff);
            // The colon goes only between values, and an empty text gives an empty string.
            if (i != chars.length - 1)
                buffer.append(":");
        }

        return buffer.toString();
    }

    public final void setString(String s) {
        if (s != null)
            text = s;
        else
            text = "";
    }

    public final void setValue(Object obj) {
        // obj must not be null, or toString throws a NullPointerException.
        setString(obj.toString());
    }

    public final void writeTo(DataOutputStream out, boolean withValue)
            throws IOException {
        super.writeTo(out, withValue);
        byte bytes[] = text.getBytes("UTF-8");
        // cut the encoded text down to the width of the object type
        int i = getObjectType().getWidth();
        // The cut counts bytes, not characters: with width 4 and 6 encoded bytes only the first 4
        // are kept.
        if (bytes.length > i) {
            byte truncated[] = new byte[i];
            System.arraycopy(bytes, 0, truncated, 0, truncated.length);
            bytes = truncated;
        }
        // The total counts the two-byte count field, so "hi" writes 4, then 2, then two bytes;
        // without a value it writes only a total of 0.
        int j = withValue ? bytes.length + 2 : 0;
        out.writeShort(j);
        if (withValue) {
            out.writeShort(bytes.length);
            out.write(bytes);
        }
    }

    public final void readFrom(DataInputStream in, boolean withValue)
            throws IOException {
        super.readFrom(in, withValue);
        // Without a value, nothing is read past the superclass fields.
        if (!withValue)
            return;
        short declaredLength = in.readShort();
        // The bytes read come from getVersion minus two, and the count just read is checked only
        // by the assertion, so with getVersion at 7 five bytes are read.
        int i = getVersion() - 2;
        assert i == declaredLength : (new StringBuilder()).append("Expected ").append(i).append(" but was ").append(declaredLength).append(" for ").append(
                getObjectId()).append(": ").append(getObjectType().getDescription()).toString();
        byte bytes[] = new byte[i];
        in.readFully(bytes, 0, i);
        text = new String(bytes, "UTF-8");
    }

    protected final void validate()
            throws ProtocolException {
        // Uses the same getVersion minus two figure that readFrom uses as the byte count.
        int i = getVersion() - 2;
        if (i > getMaxLength())
            throw new ProtocolException((new StringBuilder()).append("Received display string object (").append(getObjectType().getName()).append(") has invalid length. Max Size: ").append(getMaxLength()).append(" Actual: ").append(i).toString());
        else
            return;
    }
}
