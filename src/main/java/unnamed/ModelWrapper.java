package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ValidatedModel;

/**
 * Value source holding a model resolved through a {@link ProtectionGroup}; it attaches to
 * the model while listeners are registered and forwards the model's change notifications
 * to them.
 * @see TreeNode
 */
public final class ModelWrapper implements TreeNode, ValueSource2, ModelChangeListener {
    /**
     * Registered listeners; their presence decides whether the model is attached.
     */
    PublishedValue listeners = new PublishedValue();
    private final ProtectionGroup evaluator;
    private ValidatedModel model = null;
    /**
     * True while attaching is allowed; activate clears it and deactivate sets it.
     */
    private boolean active = true;
    private StateListener listener = new ActionHandler7(this);
    private final ServiceGroup holder;
    private final ModelSpec spec;

    public ModelWrapper(TaskHandle task, ServiceGroup modelProvider, ModelSpec modelSpec) {
        this.holder = modelProvider;
        this.spec = modelSpec;

        evaluator = new ProtectionGroup(true, modelProvider, task, modelSpec.options);
        
        // Resolves the model at once if the holder is already valid.
        refresh();
    }

    /**
     * Resolves the model once the holder is valid and no model has been resolved yet.
     */
    private void refresh() {
        // Resolution is tried only once successfully; later calls keep the first model.
        if (!holder.isModelValid() || model != null)
            return;

        try {
            evaluator.startWith(new FetchRequest[]{spec.request}, holder.getService(spec.key));
            model = evaluator.getState().findModel(spec.request);
        }
        catch (IllegalArgumentException ignore) {
        }
    }

    public final void deactivate() {
        // Reattaches only when switching back while listeners exist.
        if (!active && listeners.isActive()) {
            active = true;
            attach();
        }
        else
            active = true;
    }

    public final void activate() {
        // Detaches only when switching while listeners exist, after giving the model a last chance
        // to resolve.
        if (active && listeners.isActive()) {
            refresh();
            active = false;
            detach();
        }
        else
            active = false;
    }

    public final Object getValue() {
        return model;
    }

    /**
     * Always throws, the value cannot be set.
     * @throws IllegalArgumentException
     */
    public final boolean matches(Object comparisonValue) {
        throw new IllegalArgumentException("Not a supported operation");
    }

    public final boolean isEditable() {
        return evaluator.isCompleted() && model != null && model.isModelValid();
    }

    public final boolean isVisible() {
        return listeners.isVisible();
    }

    public final ErrorList getState() {
        return ErrorList.EMPTY;
    }

    /**
     * Adds a listener; attaches to the model when the first listener is added.
     */
    public final void attach(Refreshable3 m) {
        // Only the first listener triggers attaching to the model.
        if (listeners.isActive())
            listeners.attach(m);
        else {
            listeners.attach(m);
            if (active)
                attach();
        }
    }

    /**
     * Removes a listener; detaches from the model when no listener is left.
     */
    public final void detach(Refreshable3 m) {
        listeners.detach(m);
        // Removing the last listener detaches from the model.
        if (!listeners.isActive() && active)
            detach();
    }

    public final boolean isActive() {
        return listeners.isActive();
    }

    private void attach() {
        // Nothing is attached while attaching is disabled.
        if (!active)
            return;

        refresh();

        // Nothing is attached while the model is still unresolved.
        if (model == null)
            return;

        // A completed evaluator is stopped first so start begins a new run.
        if (evaluator.isCompleted())
            evaluator.stop();

        model.addModelChangeListener(this);
        evaluator.start(listener);
    }

    private void detach() {
        // With no model there is nothing to detach, and listeners are kept.
        if (model != null) {
            model.removeModelChangeListener(this);
            evaluator.stop();
        }
    }

    public final void modelChanged(ModelEvent m) {
        listeners.notifyListeners();
    }

    public final String getDescription() {
        return spec.request.describe().toString();
    }

    public final Object[] getChildren() {
        return null;
    }
}
