package unnamed;

/**
 * A box that holds one value, which may be replaced; it starts empty.
 */
public final class ValueBox {
   private Object value;

   public final Object get() {
      return value;
   }

   public final void set(Object value) {
      this.value = value;
   }
}
