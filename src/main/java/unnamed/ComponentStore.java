package unnamed;

/**
 * Holds the components of a terminal by key: the terminal's model is looked up in it, and the
 * display built from that model is added to it.
 */
public interface ComponentStore {

   /** Returns the component stored under the key, or null if there is none. */
   Object get(Object key);

   /** Stores the display, so that the terminal's handler finds it. */
   void add(Display display);
}
