package unnamed;

/**
 * A view attached to a component's state: it is bound to the state and the value it shows, with a
 * notifier for the changes it makes, and then started.
 */
public interface Attachment {

    /** Binds the view to the component state and the value, calling the notifier on each change it makes. */
    void bind(ComponentState state, Object value, Refreshable3 notifier);

    /** Starts the bound view. */
    void start();
}
