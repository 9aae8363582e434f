package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * View task of a component host: while started it refreshes its client whenever it is told, as
 * long as the host's model is active; finish stops it. The writes bound or added to it (a
 * component's value, or a value for a requested object) are sent to the radio in one transaction
 * when it starts or is committed; it then refreshes its client and tells each notifier once the
 * writes are through.
 */
final class ActionModelView implements InteractiveView {
    private final TransactionSender model;
    private final Refreshable2 client;
    private boolean running;
    /** The writes added and not yet sent, each with the notifier told once it is through. */
    private final List objects = new ArrayList();
    private final List notifiers = new ArrayList();

    ActionModelView(TransactionSender model, Refreshable2 client) {
        this.model = model;
        this.client = client;
    }

    public final void bind(ComponentState state, Object value, Refreshable3 notifier) {
        ProtocolObject object = ObjectDefinitionRegistry.createModel(state);
        object.setValue(wireValue(value));
        object.setInstance(state.getSettings());
        addWrite(object, notifier);
    }

    /**
     * Adds the write of the value to the requested object, in the passive side of its context,
     * where edits are made (as OrderedRequestBatch writes them) until the commit makes them active.
     */
    public final void add(ResourceRequest request, Object value, Refreshable3 onWritten) {
        ProtocolObject object = ObjectDefinitionRegistry.createModelFor(request.getDefinition(),
            request.getInstance(), request.getRightEditor());
        object.setValue(wireValue(value));
        addWrite(object, onWritten);
    }

    /**
     * An address goes out as its four bytes, as it is read: an ItemType, or an address typed in a
     * list (the DialogContext that NumericFormat parses, e.g. an SNTP server).
     */
    private static Object wireValue(Object value) {
        if (value instanceof DialogContext && ((DialogContext) value).getAddress() != null) {
            return ((DialogContext) value).getAddress().getAddress();
        }
        return value instanceof ItemType ? ((ItemType) value).getBytes() : value;
    }

    private void addWrite(ProtocolObject object, Refreshable3 notifier) {
        objects.add(object);
        notifiers.add(notifier);
    }

    /** Starts the view, so the writes added so far are sent. */
    public final void commit() {
        start();
    }

    /** Sends the writes added so far in one transaction; with none it only refreshes the client. */
    public final void start() {
        running = true;
        if (objects.isEmpty()) {
            refresh();
            return;
        }
        Transaction transaction = new Transaction();
        for (int i = 0; i < objects.size(); i++) {
            transaction.addEntry((ProtocolObject) objects.get(i));
        }
        final Refreshable3[] written = (Refreshable3[]) notifiers.toArray(new Refreshable3[notifiers.size()]);
        objects.clear();
        notifiers.clear();
        model.createHandle(new PortEventListener() {
            public void onEvent(ResultEvent event) {
                SnmpErrorStatus status = event.getResult().getResult();
                // A refused write is each value's failure, and the client's: nothing is committed.
                if (status.isError()) {
                    for (int i = 0; i < written.length; i++) {
                        if (written[i] instanceof portal.publishers.ChangeListener2) {
                            ((portal.publishers.ChangeListener2) written[i]).requestFailed(status);
                        }
                    }
                    if (client instanceof ServiceSession) {
                        ((ServiceSession) client).refused(status.describe());
                    }
                } else if (status.isFinal()) {
                    refresh();
                    for (int i = 0; i < written.length; i++) {
                        written[i].getSources();
                    }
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
