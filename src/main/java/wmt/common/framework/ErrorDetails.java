/*
 * Texts for the parts of an error detail: describe shows raw bytes that could not be decoded as
 * hexadecimal pairs, for example {0x0a, 0xff} as "0a ff".
 */
package wmt.common.framework;

public final class ErrorDetails
{
    private ErrorDetails() {
    }

    public static String describe(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (i != 0)
                text.append(' ');
            int b = bytes[i] & 0xff;
            if (b < 0x10)
                text.append('0');
            text.append(Integer.toHexString(b));
        }
        return text.toString();
    }
}
