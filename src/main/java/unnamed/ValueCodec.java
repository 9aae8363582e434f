package unnamed;

public interface ValueCodec {

  /**
   * Converts a model value to its string form.
   */
  public String encode(Object model);

  /**
   * Rebuilds a value from text; the model argument gives the decoding context.
   */
  public Object decode(Object model, String value);

  /**
   * The bytes written as hexadecimal text, two digits a byte, spaces and colons between them
   * allowed: "0a:ff" gives 10 and -1. Null gives null; an odd digit count or other characters
   * throw NumberFormatException.
   */
  public static byte[] toBytes(String text) {
    if (text == null) {
      return null;
    }
    StringBuffer digits = new StringBuffer();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c != ' ' && c != ':') {
        digits.append(c);
      }
    }
    if (digits.length() % 2 != 0) {
      throw new NumberFormatException("Odd number of hex digits: " + text);
    }
    byte[] bytes = new byte[digits.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
    }
    return bytes;
  }
}
