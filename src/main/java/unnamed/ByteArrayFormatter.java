package unnamed;

/**
 * Writes bytes as the program shows a MAC address: two uppercase hex digits a byte, joined by '-',
 * for example "00-1A-2B-3C-4D-5E".
 */
public final class ByteArrayFormatter
{
	private ByteArrayFormatter() {
	}

	public static String format(byte[] bytes) {
		StringBuffer buf = new StringBuffer(bytes.length * 3);
		for(int i = 0; i < bytes.length; i++) {
			if(i != 0) {
				buf.append('-');
			}
			buf.append(Integer.toHexString(0x100 + (bytes[i] & 0xff)).substring(1).toUpperCase());
		}
		return buf.toString();
	}
}
