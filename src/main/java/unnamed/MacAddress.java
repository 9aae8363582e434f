/*
 * Wraps a byte array and formats it as a decimal number from the first two bytes followed by six
 * hex pairs. Equality compares the array contents.
 */
package unnamed;

import java.util.Arrays;

public final class MacAddress
{

	public MacAddress(byte bytes[])
	{
		macBytes = bytes;
	}

	public final String formatMac()
	{
		// Any length other than 8 gives the localized unknown text.
		if(macBytes.length != 8)
			return LocalizedText.unknownBridgeId.join(new String[0]);
		Byte highByte = new Byte(macBytes[0]);
		Byte lowByte;
		long low = (long)(lowByte = new Byte(macBytes[1])).byteValue() & 255L;
		// The first two bytes form an unsigned 16-bit number, high byte first; for example, bytes
		// 0x01, 0x02 give 256 + 2 = 258.
		long l = (long)(highByte.byteValue() & 255) << 8;
		l += low;
		String s = new StringBuffer().append(String.valueOf(l)).append("-").toString();
		// Bytes 2 to 7 each become two hex digits joined by colons, so 258 and 0x0A, 0xFF, … give
		// "258-0A:FF:…".
		for(int k = 0; k < 6; k++)
		{
			String separator = "";
			if(k != 5)
				separator = ":";
			Byte part = new Byte(macBytes[k + 2]);
			String hex = String.valueOf(Integer.toHexString(part.byteValue() & 255));
			// Single hex digits are zero-padded so every pair has width two.
			if(hex.length() == 1)
				hex = new StringBuffer().append(String.valueOf(0)).append(hex).toString();
			s = new StringBuffer().append(s).append(hex).append(separator).toString();
		}

		return s.toUpperCase();
	}

	/**
	 * The name shown for the address, as formatMac.
	 */
	public final String getName()
	{
		return formatMac();
	}

	public final boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		MacAddress other = (MacAddress)obj;
		// Two addresses are equal when their byte arrays match element by element.
		return Arrays.equals(macBytes, other.macBytes);
	}

	public final int hashCode()
	{
		return 0;
	}

	private final byte macBytes[];
}
