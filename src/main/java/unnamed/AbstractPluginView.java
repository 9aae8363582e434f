package unnamed;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;

/**
 * Base of the plug-in configuration views: each names the models it needs (getKeys), takes them
 * from the state its models are handed over in (loadState), then refreshes its controls and its
 * model-driven parts; it is active while it is shown. It is handed its models as any model panel
 * is, and follows their changes.
 */
public abstract class AbstractPluginView extends ModelPanel {

    protected AbstractPluginView() {
    }

    /** The models this view needs. */
    protected abstract FetchRequest[] getKeys();

    /** Takes the view's models from the context. */
    public abstract void loadState(StateHolder context);

    /** Shows or hides the controls that the loaded models allow. */
    protected abstract void updateControls();

    /** Called when one of the view's models has changed; a null change stands for all of them. */
    public abstract void onModelChange(ModelChangeNotifier notifier, ModelEvent change);

    public final FetchRequest[] createItems() {
        return getKeys();
    }

    /** The models loaded for the view's requests are put in a state holder and loaded from it. */
    public void setSettings(ModelRegistry2 settings) {
        StateHolder context = new StateHolder(false);
        FetchRequest[] keys = getKeys();
        for (int i = 0; i < keys.length; i++)
            context.put(keys[i], settings.findModel(keys[i]));
        loadState(context);
        subscribe(settings);
    }

    protected final void onModelChanged(ModelChangeNotifier notifier, ModelEvent change) {
        onModelChange(notifier, change);
    }

    /**
     * Brings the whole view up to date with the models just loaded from the context.
     */
    protected final void refresh(StateHolder context) {
        updateControls();
        onModelChange(null, null);
    }

    /** Clears what the view shows; it is laid out and painted again. */
    public void reset() {
        revalidate();
        repaint();
    }

    public void activate() {
        super.activate();
        setActive(true);
    }

    public void deactivate() {
        super.deactivate();
        setActive(false);
    }

    /** The view's controls follow whether it is active. */
    protected void setActive(boolean active) {
    }
}
