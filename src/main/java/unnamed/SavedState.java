package unnamed;

/**
 * The state that a context model kept for one key, put back into the model when the user
 * returns to that key.
 */
public abstract class SavedState {

    /**
     * Puts this state back into the given model.
     */
    public abstract void restore(ContextModel model);
}
