package unnamed;

/**
 * A model that is switched on or off, such as the toggle of a conjunction of models.
 */
public interface ToggleCheck {

    /** Whether the toggle is on. */
    boolean isEnabled();
}
