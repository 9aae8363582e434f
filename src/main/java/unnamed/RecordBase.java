package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A fixed-layout record that fills its fields from a stream.
 */
public abstract class RecordBase {

    /** Reads the record's fields from the stream, in their order. */
    abstract void readFrom(DataInputStream in) throws IOException;
}
