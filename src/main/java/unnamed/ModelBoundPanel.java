package unnamed;

import javax.swing.JPanel;

/**
 * A form panel bound to models that it fetches by key: a subclass names the keys it needs, binds
 * the models fetched for them and then completes the binding. Its control listeners are attached
 * once the panel is both bound and activated; the panel remembers whether it is editable.
 */
public abstract class ModelBoundPanel extends JPanel {
    private boolean editable = true;
    private boolean active;
    private boolean bound;
    private boolean attached;

    protected ModelBoundPanel() {
        super(new FormLayout());
    }

    /** The keys of the models that bindModels reads from its context. */
    protected abstract FetchRequest[] getKeys();

    /** Binds the panel to the models fetched for its keys, ending with completeBinding. */
    public abstract void bindModels(StateHolder context);

    /** Called last by bindModels: the panel is now fully bound. */
    protected final void completeBinding(StateHolder context) {
        bound = true;
        attachIfReady();
    }

    /** Makes the panel live. */
    public void activate() {
        active = true;
        attachIfReady();
    }

    private void attachIfReady() {
        if (active && bound && !attached) {
            attachListeners();
        }
    }

    public void attachListeners() {
        attached = true;
    }

    public void detachListeners() {
        attached = false;
    }

    protected void setEditable(boolean editable) {
        this.editable = editable;
    }
}
