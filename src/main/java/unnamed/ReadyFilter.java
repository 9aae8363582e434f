/*
 * Accepts a Slot only when it is a plain port; any other object type throws ClassCastException.
 */
package unnamed;

public final class ReadyFilter
    implements ObjectFilter {

    public ReadyFilter() {
    }

    public final boolean applies(final Object obj) {
        final Slot slot;
        return (slot = (Slot) obj).isPlainPort();
    }
}
