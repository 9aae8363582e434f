package unnamed;

/**
 * A refresh of one item through the model that serves it. When it runs (RefreshTask5), the model
 * makes the request if the item is still queued and drops it otherwise.
 */
final class RefreshRequest {
    final Item item;

    final Model model;

    RefreshRequest(final Item item, final Model model) {
        this.item = item;
        this.model = model;
    }

    /** An item that waits in a model's queue until it is refreshed. */
    interface Item {
        boolean isQueued();
    }

    /** The model that makes or drops the requests of its items. */
    interface Model {
        void makeRequest(Item item);

        void dropRequest(Item item);
    }
}
