package unnamed;

import portal.publishers.ValueSource2;

/**
 * A model whose state is kept per key while the user moves between keys: the editor saves the
 * state of the key left, and loads or restores the state of the key entered.
 */
public abstract class ContextModel {

    /**
     * The source whose value is exported when the model's sources change.
     */
    public abstract ValueSource2 getManager();

    /**
     * The source that holds the current key.
     */
    public abstract ValueSource2 getPrimarySource();

    /**
     * The further sources whose changes the editor follows.
     */
    public abstract ValueSource2[] getSources();

    /**
     * Loads the state of a key seen for the first time.
     */
    public abstract void load(Object key);

    /**
     * The state of the given key, to restore when the user comes back to it; null keeps none.
     */
    public abstract SavedState saveState(Object key);
}
