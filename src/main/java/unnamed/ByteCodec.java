package unnamed;

/**
 * Boxes single bytes: box keeps the signed byte, decode reads it as an unsigned number 0 to 255.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static Byte box(byte value) {
        return Byte.valueOf(value);
    }

    public static Integer decode(byte value) {
        return Integer.valueOf(value & 0xff);
    }
}
