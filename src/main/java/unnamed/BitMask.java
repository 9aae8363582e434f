package unnamed;

/**
 * A set of bit positions held in one int; position 0 is the lowest bit.
 */
public final class BitMask {
    private final int bits;

    public BitMask(int bits) {
        this.bits = bits;
    }

    public final boolean isSet(int position) {
        return position >= 0 && position < 32 && (bits >>> position & 1) != 0;
    }
}
