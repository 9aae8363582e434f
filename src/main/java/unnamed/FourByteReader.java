/*
 * FieldReader that fills the inherited bytes field with exactly four bytes read in order from a
 * DataInputStream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class FourByteReader extends FieldReader
{
    final void readFourBytes(final DataInputStream dataInputStream) throws IOException {
        this.bytes = new byte[4];
        for (int i = 0; i < 4; ++i) {
            // If the stream ends early, readByte throws EOFException and the array stays partly
            // filled.
            this.bytes[i] = dataInputStream.readByte();
        }
    }
}
