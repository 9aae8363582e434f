package unnamed;

/**
 * Holds one value for a screen between updates: the last one set, or the initial value.
 */
final class ScreenCache {
   private Object value;

   ScreenCache(Object initial) {
      this.value = initial;
   }

   final Object get() {
      return value;
   }

   final void set(Object value) {
      this.value = value;
   }
}
