package unnamed;

import syviza.definition.InternalPriority;
import wmt.common.framework.DecodeException;

/**
 * Codec that converts arrays of channel priorities to a binary
 * representation 2 bits per priority.
 *
 * @see syviza.definition.InternalPriority
 * @see portal.publishers.Converter
 */
final class PackedCodec implements portal.publishers.Converter {
    /**
     * Packs an array of priorities into bytes.
     *
     * @param o Array of priorities.
     * @return The packed bytes.
     */
    public final Object forward(final Object o) {
        InternalPriority[] t_priority = (InternalPriority[]) o;
        // The array length must be a multiple of four; with 6 priorities only one byte is
        // allocated and index 4 throws ArrayIndexOutOfBoundsException.
        byte[] t_bytes = new byte[t_priority.length / 4];

        for (int t_i = 0; t_i < t_priority.length; t_i++) {
            /*
             * Four priorities per byte, 2 bits each; the lowest index goes
             * into the least significant bits.
             */
            t_bytes[t_i >> 2] |= t_priority[t_i].getBits() << ((t_i & 3) << 1);
        }

        return new ByteArrayKey(t_bytes);
    }

    /**
     * Transform byte array into array of channel priorities.
     *
     * @param o Object value
     * @return Priorities for each channel, in a new array of 64 entries.
     */
    public final Object transform(final Object o)
        throws DecodeException {
        ByteArrayKey t_bytes = (ByteArrayKey) o;
        byte[] t_array = t_bytes.getBytes();
        // Decoding always yields 64 entries and so needs at least 16 bytes; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        InternalPriority[] t_priority = new InternalPriority[64];

        for (int t_i = 0; t_i < t_priority.length; t_i++) {
            t_priority[t_i] = (InternalPriority) InternalPriority.internalPriorityProperty
                    .fromBits((t_array[t_i >> 2] >> ((t_i & 3) << 1)) & 3);
        }

        return t_priority;
    }
}
