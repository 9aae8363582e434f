/*
 * Converts between ContextId and ByteArrayKey: forward encodes the id's text as bytes, and
 * transform decodes bytes back into an id.
 */
package unnamed;

import portal.publishers.Converter;
import wmt.common.framework.ContextId;

public final class BfCodec
implements Converter {
    private static ContextId decode(ByteArrayKey byteArrayKey) {
        try {
            // Both directions use the platform default charset, so encoding and decoding must run
            // under the same one.
            return ContextId.fromString(new String(byteArrayKey.getBytes()));
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // Text that ContextId rejects becomes the invalid id instead of an exception reaching
            // the caller.
            return ContextId.invalid;
        }
    }

    @Override
    public final Object forward(Object object) {
        ContextId contextId = (ContextId)object;
        return new ByteArrayKey(contextId.getText().getBytes());
    }

    @Override
    public final Object transform(Object object) {
        return BfCodec.decode((ByteArrayKey)object);
    }
}
