package unnamed;

/**
 * Told each time a two-state condition, such as the connection to the terminal, changes.
 */
public interface BooleanListener {

    /** Called with the new state. */
    void onToggle(boolean state);
}
