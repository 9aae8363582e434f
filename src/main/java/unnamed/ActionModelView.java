package unnamed;

/**
 * View task of a component host: while started it refreshes its client whenever it is told, as
 * long as the host's model is active; finish stops it. A view bound to a component's value writes
 * that value to the radio when it starts, and refreshes its client and tells the notifier once the
 * write is through.
 */
final class ActionModelView implements InteractiveView {
    private final ActionHandler5 model;
    private final Refreshable2 client;
    private boolean running;
    private ComponentState state;
    private Object value;
    private Refreshable3 notifier;

    ActionModelView(ActionHandler5 model, Refreshable2 client) {
        this.model = model;
        this.client = client;
    }

    public final void bind(ComponentState state, Object value, Refreshable3 notifier) {
        this.state = state;
        this.value = value;
        this.notifier = notifier;
    }

    public final void start() {
        running = true;
        if (state == null) {
            refresh();
            return;
        }
        ProtocolObject object = ObjectDefinitionRegistry.createModel(state);
        object.setValue(value);
        object.setInstance(state.getSettings());
        Transaction transaction = new Transaction();
        transaction.addEntry(object);
        model.createHandle(new PortEventListener() {
            public void onEvent(ResultEvent event) {
                if (event.getResult().getResult().isFinal()) {
                    refresh();
                    notifier.getSources();
                }
            }
        }, transaction, Multiplicity.single(LogLevel.GSET));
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
