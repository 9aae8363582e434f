package unnamed;

/**
 * A growable byte buffer that values are appended to in big-endian order; count is the number of
 * bytes written so far and buffer holds them, so written bytes can be patched in place.
 */
public final class ByteBufferWriter {
    byte[] buffer;
    int count;

    public ByteBufferWriter() {
        buffer = new byte[64];
    }

    public final ByteBufferWriter writeShort(int value) {
        ensure(2);
        buffer[count++] = (byte) (value >>> 8);
        buffer[count++] = (byte) value;
        return this;
    }

    public final ByteBufferWriter writeInt(int value) {
        ensure(4);
        buffer[count++] = (byte) (value >>> 24);
        buffer[count++] = (byte) (value >>> 16);
        buffer[count++] = (byte) (value >>> 8);
        buffer[count++] = (byte) value;
        return this;
    }

    /**
     * Writes one byte followed by a two-byte value.
     */
    public final ByteBufferWriter writeThreeBytes(int first, int value) {
        ensure(3);
        buffer[count++] = (byte) first;
        buffer[count++] = (byte) (value >>> 8);
        buffer[count++] = (byte) value;
        return this;
    }

    private void ensure(int size) {
        if (count + size > buffer.length) {
            byte[] grown = new byte[Math.max(buffer.length * 2, count + size)];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }
    }
}
