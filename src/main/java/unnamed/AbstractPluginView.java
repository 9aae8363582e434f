package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;

/**
 * Base of the plug-in configuration views: each names the models it needs (getKeys), takes them
 * from the fetch context its screen hands over (loadState), then refreshes its controls and its
 * model-driven parts; it is active only while its screen works.
 */
public abstract class AbstractPluginView extends JPanel {

    private boolean active;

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

    protected void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }
}
