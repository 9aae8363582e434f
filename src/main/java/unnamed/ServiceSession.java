package unnamed;

/**
 * The last step of an update batch: once the changes are committed to the terminal, every
 * registered publisher is reset and reloaded, so the screens show the terminal's new values.
 */
public final class ServiceSession extends BaseStateController {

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
        registry.reset();
        fireUpdate();
    }

    protected final void onStop() {
    }
}
