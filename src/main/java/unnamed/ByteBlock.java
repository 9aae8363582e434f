package unnamed;

/**
 * A block of bytes that buffers are sliced from.
 */
public final class ByteBlock {
    public final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }
}
