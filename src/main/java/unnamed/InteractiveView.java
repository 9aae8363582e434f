package unnamed;

import portal.publishers.PublisherTask;

/**
 * A view task that a view factory makes for a client: started when its view opens, told to
 * refresh the client while it runs, and finished when the view closes.
 */
public interface InteractiveView extends PublisherTask {

    void refresh();
}
