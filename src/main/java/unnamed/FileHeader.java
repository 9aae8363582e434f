/*
 * Reads the first 170 bytes of a file and decodes a text label and a timestamp from fixed offsets
 * in them.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class FileHeader
{
	public FileHeader(final String path) throws IOException {
		super();
		this.header = new byte[170];
		final FileInputStream fileInputStream = new FileInputStream(path);
		try {
			// One read call fills as much as the stream returns; for a short file, the rest of the
			// buffer stays zero.
			fileInputStream.read(this.header, 0, 170);
		}
		finally {
			fileInputStream.close();
		}
	}
	
	public final String getLabel() {
		// The label is bytes 7 to 17, decoded with the platform default charset.
		final byte[] array = new byte[11];
		for (int i = 0; i < 11; ++i) {
			array[i] = this.header[i + 7];
		}
		return new String(array);
	}
	
	// big-endian year followed by month, day, hour, minute and second bytes
	public final Calendar getTimestamp() {
		// High byte 1 and low byte 2 give year 258. Month byte 12 becomes Calendar month 11,
		// because Calendar months are zero-based.
		return new GregorianCalendar(((this.header[20] & 0xFF) << 8) + (this.header[21] & 0xFF), (this.header[22] & 0xFF) - 1, this.header[23] & 0xFF, this.header[24] & 0xFF, this.header[25] & 0xFF, this.header[26] & 0xFF);
	}
	
	public final byte[] getBytes() {
		// Returns the internal buffer, not a copy.
		return this.header;
	}
	
	private final byte[] header;
}
