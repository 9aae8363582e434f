package unnamed;

/**
 * Ties one notifier to a tracker; attach and detach add and remove the same listener instance, so
 * they pair up exactly.
 */
final class ModelBinding {
    final wmt.common.framework.ModelChangeNotifier model;
    private final wmt.common.framework.ModelChangeListener listener;
    ModelTracker owner;

    public ModelBinding(ModelTracker tracker, wmt.common.framework.ModelChangeNotifier notifier) {
        owner = tracker;
        // The notifier is required; attach and detach dereference it.
        assert notifier != null;
        model = notifier;
        listener = new BindingForwarder( this, tracker );
    }

    public final void attach() {
        model.addModelChangeListener(listener);
    }

    public final void detach() {
        model.removeModelChangeListener(listener);
    }

    /**
     * Hands a change of the model on to the tracker's host; a null event stands for the whole
     * model, with no particular change or value, and is handed on as a "restore" of the model.
     */
    final void handleModelChange(wmt.common.framework.ModelEvent event) {
        if (event == null) {
            ModelTracker.forwardModelChange(owner, new wmt.common.framework.ModelEvent(model, "restore"), null);
        } else {
            ModelTracker.forwardModelChange(owner, event, null);
        }
    }

    static void handleModelChange(ModelBinding binding, wmt.common.framework.ModelEvent event) {
        binding.handleModelChange(event);
    }
}
