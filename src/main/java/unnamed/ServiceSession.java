package unnamed;

/**
 * The step of an update batch that sends the pending changes: every active publisher of the
 * registry adds its edited value to one write, which goes to the terminal's edited (passive)
 * configuration before the final commit; once the batch has committed, every registered
 * publisher is reset and reloaded (reload), so the screens show the terminal's values.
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

    /** The writes are through (or there were none): the step ends, and the commit follows. */
    public final void refresh() {
        fireUpdate();
    }

    /**
     * The batch has committed (the switch made the written values the running ones): every
     * registered publisher is reset and read again, so the screens show the terminal's values.
     */
    public final void reload() {
        registry.commit();
        registry.reset();
        registry.refresh();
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
