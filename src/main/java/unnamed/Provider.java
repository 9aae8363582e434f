package unnamed;

/**
 * A service that supplies a pair of settings: the primary one, a Value, and the secondary one, a
 * Selection, which can be set.
 */
public interface Provider extends wmt.common.framework.ManagedService {
    Value getFirst();

    Selection getSecond();

    /** Sets the secondary setting; a change is announced, with force passed on to the update. */
    void setSelection(Selection selection, boolean force);

    /** The primary setting, as getFirst(). */
    default Value getPrimary() { return getFirst(); }

    /** The secondary setting, as getSecond(). */
    default Selection getSecondary() { return getSecond(); }
}
