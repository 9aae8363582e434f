package unnamed;

/**
 * An entry of a list that can be switched on or off.
 */
public interface SwitchableItem {

    /** Whether the entry is switched on. */
    boolean isEnabled();
}
