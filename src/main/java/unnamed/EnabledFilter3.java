/*
 * Accepts any Slot that reports itself as a channel, ignoring its other state.
 */
package unnamed;

public final class EnabledFilter3 implements ObjectFilter {
   public final boolean applies(Object object) {
      final Slot item = (Slot)object;
      return item.isChannel();
   }
}
