package unnamed;

/**
 * The step of an update batch that sends the pending changes: every active publisher of the
 * registry adds its edited value to one write, which goes to the terminal's edited (passive)
 * configuration before the final commit; once the writes are through, every registered publisher
 * is reset and reloaded, so the screens show the terminal's values.
 */
public final class ServiceSession extends BaseStateController implements Refreshable2 {

    private final PublisherRegistry registry;

    public ServiceSession(PublisherRegistry registry) {
        super("ServiceSession");
        ContextValidator.requireNonNull(registry);
        this.registry = registry;
    }

    protected final void onStart() {
        onResume();
    }

    protected final void onResume() {
        registry.start(this);
    }

    /** The writes are through (or there were none): the publishers are reset and read again. */
    public final void refresh() {
        registry.commit();
        registry.reset();
        registry.refresh();
        fireUpdate();
    }

    /**
     * A write was refused: the edits stay, and the batch ends with the terminal's answer, before
     * the final commit.
     */
    public final void refused(String message) {
        fireChange(new String[] {message});
    }

    protected final void onStop() {
    }
}
