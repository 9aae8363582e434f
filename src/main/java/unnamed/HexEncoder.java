package unnamed;

/**
 * Writes bytes as hex digits, two lowercase digits a byte, with nothing between them; for example
 * {0x00, 0x1A} gives "001a".
 */
public final class HexEncoder
{
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder()
    {
    }

    public static String encode(byte[] bytes)
    {
        StringBuffer text = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            text.append(DIGITS[(bytes[i] >> 4) & 0x0f]);
            text.append(DIGITS[bytes[i] & 0x0f]);
        }
        return text.toString();
    }
}
