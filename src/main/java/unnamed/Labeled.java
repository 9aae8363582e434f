package unnamed;

/**
 * Interface for an object with a name label and an active state.
 */
public interface Labeled {
    /**
     * Whether the object is currently active.
     */
    boolean isActive();
    String getLabel();
}
