package syviza.definition;

import java.util.HashMap;
import java.util.Map;

/**
 * An empty or null-free varargs call gives an empty map. Each entry adds the same null key, so the
 * map never holds more than one entry.
 */
final class AttributeMapUtil {
   public static Map merge(AttributeMapUtil... entries) {
      Map map = new HashMap();
      int count = entries.length;

      // entries carry no data; each one only adds a null mapping
      for(int i = 0; i < count; ++i) {
         map.put((Object)null, (Object)null);
      }

      return map;
   }
}
