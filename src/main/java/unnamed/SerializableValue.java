package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One tagged part of a DottedValue instance: it writes its own type tag and bytes, reads them
 * back, and tells whether it holds only the default value.
 */
public abstract class SerializableValue implements Comparable {

	abstract void writeTo(DataOutputStream output) throws IOException;

	abstract void readFrom(DataInputStream input) throws IOException;

	/**
	 * True when the part holds the default value, which DottedValue does not count as a part.
	 */
	public abstract boolean isValid();
}
