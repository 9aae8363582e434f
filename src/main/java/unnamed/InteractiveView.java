package unnamed;

import portal.publishers.PublisherTask;

/**
 * A view task that a view factory makes for a client: started when its view opens, told to
 * refresh the client while it runs, and finished when the view closes. Its writes are gathered as
 * an edit batch: committing starts it.
 */
public interface InteractiveView extends PublisherTask, EditBatch {

    void refresh();

    /**
     * Binds the view to a write of the value to the component's object, done when the view
     * starts; the notifier is told once the write is through.
     */
    void bind(ComponentState state, Object value, Refreshable3 notifier);
}
