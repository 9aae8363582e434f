package wmt.common.components;

import unnamed.TableViewModel;

/**
 * Classes implementing this interface specify 
 * a component that manages actions in a scrolling display.
 */
public interface ControlActions
  extends TableViewModel {
    /** Starts the component. */
    void start();

    /** Stops the component. */
    void stop();

    /** Resets the component. */
    void reset();

    /** Clears the component. */
    void clear();

    /** @return true if the component is running. */
    boolean isActive();

    /** Refreshes the component. */
    void refresh();
    
    /**
     * Determines whether the specified action should be allowed.
     * @param type the action type
     * @param index the index of the element the action applies to.
     * @return true if the action is allowed. 
     */
    boolean isAllowed(
        int type,
        int index);
}
