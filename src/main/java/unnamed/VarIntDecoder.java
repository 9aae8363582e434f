package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class VarIntDecoder extends IntInstance {

    // Reads 7 bits per byte, most significant group first, until a byte without the high bit
    final void readFrom(DataInputStream stream) throws IOException {
        int output = 0;
        // Starting at -1 sets the high bit, so at least one byte is always read.
        byte inputByte = -1;
        while ((inputByte & 0xFFFFFF80) != 0) {
            inputByte = stream.readByte();
            output = output << 7 | (inputByte & 0x7F);
        }
        value = output;
    }
}
