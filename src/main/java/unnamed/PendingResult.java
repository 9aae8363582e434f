package unnamed;

/**
 * The choice filter while what it depends on is still incomplete: no item may be chosen yet.
 */
public final class PendingResult implements ObjectFilter {
    public final boolean applies(Object item) {
        return false;
    }
}
