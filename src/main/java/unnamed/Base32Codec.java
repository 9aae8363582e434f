/*
 * Decodes text written in a 32-symbol alphabet into bytes. Each symbol is turned into its 5-bit
 * string, the strings are joined, and the result is cut into 8-bit groups from the front. Any
 * symbol outside the table, including a lowercase letter, makes the method return null.
 */
package unnamed;

import java.util.HashMap;

public final class Base32Codec {
   private static final HashMap BASE32_CODES = new HashMap();

   public static byte[] decodeBase32(String base32Str) {
      StringBuffer bits = new StringBuffer();

      String code;
      for(int index = 0; index < base32Str.length(); ++index) {
         // Symbols are looked up one character at a time. Empty input gives an empty array, and
         // null input throws NullPointerException.
         if((code = (String)BASE32_CODES.get(String.valueOf(base32Str.charAt(index)))) == null) {
            return null;
         }

         bits.append(new StringBuffer(code));
      }

      // Leftover bits that do not fill a byte are dropped. Eight symbols give 40 bits, which is 5
      // bytes. Three symbols give 15 bits, which is one byte with 7 bits discarded.
      byte[] bytes = new byte[bits.length() / 8];

      for(int index = 0; index < bytes.length; ++index) {
         String octet;
         octet = bits.substring(0, 8);
         bits.delete(0, 8);
         // Eight binary digits parse to 0..255. The byte cast wraps values above 127, so
         // "11111111" becomes 255 and then -1.
         int value = Integer.parseInt(octet, 2);
         bytes[index] = (byte)value;
      }

      return bytes;
   }

   // five-bit code of each symbol; 0, 1, I and O are not part of the alphabet
   static {
      char[] alphabet = new char[]{'2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
      // Codes ascend in alphabet order, so each code is the symbol's position; for example 'A' is
      // the ninth symbol and gets 01000.
      BASE32_CODES.put("2", "00000");
      BASE32_CODES.put("3", "00001");
      BASE32_CODES.put("4", "00010");
      BASE32_CODES.put("5", "00011");
      BASE32_CODES.put("6", "00100");
      BASE32_CODES.put("7", "00101");
      BASE32_CODES.put("8", "00110");
      BASE32_CODES.put("9", "00111");
      BASE32_CODES.put("A", "01000");
      BASE32_CODES.put("B", "01001");
      BASE32_CODES.put("C", "01010");
      BASE32_CODES.put("D", "01011");
      BASE32_CODES.put("E", "01100");
      BASE32_CODES.put("F", "01101");
      BASE32_CODES.put("G", "01110");
      BASE32_CODES.put("H", "01111");
      BASE32_CODES.put("J", "10000");
      BASE32_CODES.put("K", "10001");
      BASE32_CODES.put("L", "10010");
      BASE32_CODES.put("M", "10011");
      BASE32_CODES.put("N", "10100");
      BASE32_CODES.put("P", "10101");
      BASE32_CODES.put("Q", "10110");
      BASE32_CODES.put("R", "10111");
      BASE32_CODES.put("S", "11000");
      BASE32_CODES.put("T", "11001");
      BASE32_CODES.put("U", "11010");
      BASE32_CODES.put("V", "11011");
      BASE32_CODES.put("W", "11100");
      BASE32_CODES.put("X", "11101");
      BASE32_CODES.put("Y", "11110");
      BASE32_CODES.put("Z", "11111");
   }
}
