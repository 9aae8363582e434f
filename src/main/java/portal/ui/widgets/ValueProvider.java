/*
 * Interface for objects that supply a ComponentFactory through getValue.
 */
package portal.ui.widgets;

public interface ValueProvider {

    ComponentFactory getValue();
}
