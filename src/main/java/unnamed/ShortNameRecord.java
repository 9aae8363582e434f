/*
 * Fills a new 30-byte name buffer from the stream one byte at a time and stops right after the
 * first zero byte, so the bytes after it stay zero. When no zero byte arrives, exactly 30 bytes
 * are read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads a zero-terminated name of at most 30 bytes.
 */
public final class ShortNameRecord extends RecordBase {

    /** The name bytes as read: up to 30, zero after the terminating zero byte. */
    byte[] name;

    /**
     * {@inheritDoc}
     */
    final void readFrom(DataInputStream in) throws IOException {
        name = new byte[30];
        for (int i = 0;i<30;i++)
        {
            name[i] = in.readByte();
            if (name[i] == 0x00)
            {
                break;
            }
        }
    }
}
