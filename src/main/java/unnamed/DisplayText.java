package unnamed;

/**
 * Text of a value for messages: the value's own text, or a fallback when there is no value.
 */
public final class DisplayText {

   private DisplayText() {
   }

   public static String orDefault(Object value, String fallback) {
      if (value == null) {
         return fallback;
      }
      String text = value.toString();
      return text == null || text.trim().length() == 0 ? fallback : text;
   }
}
