package unnamed;

/**
 * Supplies a pair of settings: the primary one, a Value, and the secondary one, a Selection.
 */
public interface Provider {
    Value getFirst();

    Selection getSecond();

    /** The primary setting, as getFirst(). */
    default Value getPrimary() { return getFirst(); }

    /** The secondary setting, as getSecond(). */
    default Selection getSecondary() { return getSecond(); }
}
