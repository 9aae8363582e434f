/*
 * Protocol object carrying a single int, encoded in the width that getMaxLength gives. Widths of
 * 1, 2 or 4 bytes are supported both ways, while an 8-byte width is written with a zero high word
 * but rejected on reading. writeTo emits the superclass part, a short length and the value;
 * readFrom reads the superclass part and then the value in the configured width. validate requires
 * the version to equal that width.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import syviza.definition.ObjectDef;

public class IntegerValue extends ProtocolObject {

	private int value;

	public IntegerValue(ContextId id, ObjectDef objectType) {
		super(id, objectType);
	}

	public IntegerValue(ContextId id, ObjectDef objectType, int version) {
		super(id, objectType, version);
	}

	public IntegerValue(ContextId id, ObjectDef objectType, DottedValue version) {
		super(id, objectType, version);
	}

	/**
	 * A superclass length of -1 means no width is set, and 4 bytes is used instead; with
	 * assertions on, the object id must then be 10000.
	 */
	protected final int getMaxLength() {
		int superLength;
		if ((superLength = super.getMaxLength()) == -1) {
			assert getObjectId() == 10000 : getObjectId();
			return 4;
		}
		return superLength;
	}

	public final int getValue() {
		return this.value;
	}

	public String toString() {
		return Integer.toString(getValue());
	}

	public final void setInt(int value) {
		this.value = value;
	}

	/**
	 * A null fails with NullPointerException, and any type other than String or Number fails with
	 * ClassCastException.
	 */
	public void setValue(Object value) {
		// a context id is held by its name (ObjectDefinitionRegistry.valueOf) and goes out as its code
		this.value = value instanceof String ? ObjectDefinitionRegistry.contextCode((String) value) : ((Number) value).intValue();
	}

	public final void writeTo(DataOutputStream out, boolean b)
			throws IOException {
		super.writeTo(out, b);
		// When b is false, only a zero length follows the superclass part, with no value bytes.
		if (!b) {
			out.writeShort(0);
			return;
		}
		out.writeShort(getMaxLength());
		// Widths 1 and 2 truncate the int, so values outside their range are cut.
		switch (getMaxLength()) {
		case 1:
			out.writeByte((byte) getValue());
			break;
		case 2:
			out.writeShort((short) getValue());
			break;
		case 4:
			out.writeInt(getValue());
			break;
		case 8:
			out.writeInt(0);
			out.writeInt(getValue());
			System.out
					.println("Encode failure - WMT doesn't currently support 64 bit data types");
			break;
		// Any other width writes the length but no value bytes, only a console message.
		default:
			System.out
					.println("Encode failure - WMT doesn't support data types of size "
							+ getMaxLength());
		}
	}

	public final void readFrom(DataInputStream in, boolean b)
			throws IOException {
		super.readFrom(in, b);
		if (!b) {
			return;
		}
		// The width comes from getMaxLength rather than from the stream, and 8 bytes is rejected
		// here even though writeTo produces it.
		switch (getMaxLength()) {
		case 1:
			this.value = in.readByte();
			// Unsigned types are masked, so a byte 0xFF reads as 255 rather than -1.
			if (super.getObjectType().isUnsigned()) {
				this.value &= 255;
			}
			break;
		case 2:
			this.value = in.readShort();
			if (super.getObjectType().isUnsigned()) {
				this.value &= 65535;
			}
			break;
		case 4:
			this.value = in.readInt();
			break;
		default:
			throw new ProtocolException(
					"Decode failure (DA_Integer): WMT doesn't support "
							+ getMaxLength() + " byte integer types");
		}
	}

	protected final void validate() throws ProtocolException {
		if (getVersion() != getMaxLength()) {
			throw new ProtocolException(
					"Received integer object ("
							+ getObjectType().getName()
							+ ") has invalid length. Expected: "
							+ getMaxLength() + " Actual: " + getVersion());
		}
	}

	/**
	 * Equality, like hashCode, combines the superclass fields with value.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IntegerValue)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		IntegerValue that = (IntegerValue) obj;

		if (this.value != that.value) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 29 * result + this.value;
		return result;
	}

	/**
	 * Parses decimal text; any other text becomes an IllegalArgumentException that names it.
	 */
	public final void setStringValue(String value) {
		try {
			this.value = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(value + " not a int");
		}
	}
}
