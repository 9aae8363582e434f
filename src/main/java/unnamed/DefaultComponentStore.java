package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a terminal's components in a map by key; the display is kept under the key "display".
 */
public final class DefaultComponentStore implements ComponentStore {

   /** Key under which add keeps the display. */
   public static final String DISPLAY_KEY = "display";

   private final Map components = new HashMap();

   public final synchronized Object get(Object key) {
      return components.get(key);
   }

   public final synchronized void add(Display display) {
      components.put(DISPLAY_KEY, display);
   }
}
