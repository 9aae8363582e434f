package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Listen for model changes and forward the notifications.
 */
final class ModelChangeForwarder4 implements ModelChangeListener {
    private ModelBinding model;

    /**
     * Create a forwarder to the given model binding.
     * 
     * @param model the binding receiving the notifications
     * @param coordinator not used
     */
    ModelChangeForwarder4(ModelBinding model, ModelTracker coordinator) {
        // The tracker is accepted but not kept; only the binding receives notifications.
        this.model = model;
    }

    /**
     * Forward a model change to the model binding.
     * 
     * @param event the model change event
     */
    public final void modelChanged(ModelEvent event) {
        model.handleModelChange(event);
    }
}
