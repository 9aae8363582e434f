package unnamed;

import portal.publishers.Converter;

/**
 * Maps a channel's 4-byte alert value to its label and back: each byte, high byte first, holds
 * one character, and zero bytes end the text, so 0 is the empty label (no alert).
 */
final class AlertConverter implements Converter {

    public final Object transform(Object value) {
        int raw = ((IntHolder) value).intValue();
        StringBuffer label = new StringBuffer();
        for (int shift = 24; shift >= 0; shift -= 8) {
            int ch = (raw >> shift) & 0xff;
            if (ch == 0) {
                break;
            }
            label.append((char) ch);
        }
        return label.toString();
    }

    public final Object forward(Object data) {
        String label = (String) data;
        int raw = 0;
        // Only the first four characters fit; each keeps its low byte.
        for (int i = 0; i < 4; i++) {
            raw <<= 8;
            if (i < label.length()) {
                raw |= label.charAt(i) & 0xff;
            }
        }
        return new IntHolder((double) raw);
    }
}
