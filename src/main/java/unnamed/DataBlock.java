package unnamed;

/**
 * A block of data to send to the radio as it is, such as a license certificate.
 */
public interface DataBlock {

    ByteArrayKey getPayload();
}
