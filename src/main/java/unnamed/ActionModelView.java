package unnamed;

/**
 * View task of a component host: while started it refreshes its client whenever it is told, as
 * long as the host's model is active; finish stops it.
 */
final class ActionModelView implements InteractiveView {
    private final ActionHandler5 model;
    private final Refreshable2 client;
    private boolean running;

    ActionModelView(ActionHandler5 model, Refreshable2 client) {
        this.model = model;
        this.client = client;
    }

    public final void start() {
        running = true;
        refresh();
    }

    public final void refresh() {
        if (running && model.isActive()) {
            client.refresh();
        }
    }

    public final void finish() {
        running = false;
    }
}
