package unnamed;

import java.io.IOException;

/**
 * Thrown when compressed data that is being loaded cannot be read, as when its stream ends or
 * holds bytes that make no sense.
 */
public final class LoadException extends IOException {

    public LoadException(String message) {
        super(message);
    }
}
