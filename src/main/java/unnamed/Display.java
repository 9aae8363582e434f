package unnamed;

/**
 * The display of a terminal: whether the terminal is reached directly from this computer, which
 * sets how often its components are polled.
 */
public final class Display {

   private final boolean local;

   public Display(boolean local) {
      this.local = local;
   }

   public final boolean isLocal() {
      return local;
   }
}
