package unnamed;

/**
 * Reads bytes written as hex digits, two digits a byte, as HexEncoder writes them; spaces, colons,
 * dots and dashes between the digits are skipped, and an odd digit count reads as if a leading 0
 * were there.
 */
final class HexUtils {

    private HexUtils() {
    }

    static byte[] fromHex(String text) {
        StringBuffer digits = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.digit(c, 16) >= 0) {
                digits.append(c);
            } else if (c != ' ' && c != ':' && c != '.' && c != '-') {
                throw new IllegalArgumentException("Not a hex string: '" + text + "'");
            }
        }
        if (digits.length() % 2 != 0) {
            digits.insert(0, '0');
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Character.digit(digits.charAt(2 * i), 16) << 4 | Character.digit(digits.charAt(2 * i + 1), 16));
        }
        return bytes;
    }
}
