/*
 * Gives a SessionRegistry's idle state to a BooleanListener by calling onToggle with the current
 * value of isIdle.
 */
package unnamed;

final class ConsumerAdapter implements Consumer {

   private SessionRegistry source;

   ConsumerAdapter(SessionRegistry r) {
      source = r;
   }

   public void accept(final Object object) {
        // accept expects a BooleanListener, and any other object fails this cast.
        final BooleanListener listener = (BooleanListener) object;
        final boolean value = source.isIdle();
        listener.onToggle(value);
   }
}
