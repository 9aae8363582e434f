package unnamed;

import javax.swing.Action;

/**
 * Supplies a Swing action looked up by name.
 */
public interface ActionProvider {
   Action getAction(String name);
}
