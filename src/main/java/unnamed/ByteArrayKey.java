package unnamed;

import java.util.Arrays;

/**
 * Service class wrapper for byte arrays to allow byte arrays to be used as map keys and, in general,
 * in collections that are supposed to have unique members.
 */
public final class ByteArrayKey implements Comparable
{
	/**
	 * The array is held without a copy, so changing it afterwards changes equality, hash and order
	 * of the key.
	 */
	private byte[] bytes;

	public ByteArrayKey(byte[] bytes) {
		this.bytes = bytes;
	}

	/**
	 * Equal by content, not by array identity, so two keys over equal bytes are one map key.
	 */
	public final boolean equals(Object o) {
		if(o instanceof ByteArrayKey && Arrays.equals(bytes, ((ByteArrayKey) o).bytes)) {
			return true;
		}
		else {
			return false;
		}
	}

	public final int hashCode() {
		return ArrayUtils.arrayHash(bytes);
	}

	public final byte[] getBytes() {
		return bytes;
	}

	public final String toString() {
		return ByteArrayFormatter.format(bytes);
	}

	// unsigned lexicographic order; on an equal common start the shorter array sorts first
	public final int compareTo(Object o) {
		final ByteArrayKey other = (ByteArrayKey) o;
		for(int cnt = 0; cnt <  bytes.length &&  cnt < other.bytes.length; cnt++)
		{
			final int sign;
			// Masking with 0xFF compares bytes as 0..255, so for example 0x80 sorts after 0x7F.
			if( (sign = (bytes[cnt]& 0xFF) - (other.bytes[cnt]& 0xFF)) != 0) {
				return sign;
			}
		}
		return bytes.length - other.bytes.length;
	}
}
