package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Model change listener of a ModelBinding: hands each change on to the binding, which passes it to
 * its tracker.
 */
final class BindingForwarder implements ModelChangeListener {
    private final ModelBinding binding;
    private final ModelTracker tracker;

    BindingForwarder(ModelBinding binding, ModelTracker tracker) {
        this.binding = binding;
        this.tracker = tracker;
    }

    public final void modelChanged(ModelEvent event) {
        ModelBinding.handleModelChange(binding, event);
    }
}
