package unnamed;

import javax.swing.Action;

/**
 * Swing action that can report an index, chosen using a `Constants` argument.
 */
public interface IndexedAction extends Action {

    public int getIndex(Constants ids);
}
