package unnamed;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;

/**
 * Base of the panels that show one context of the terminal inside a screen: each names the models
 * it needs, which its screen loads and hands over, is told of view events and model changes, and
 * is active only while its screen works and it is shown.
 */
public abstract class ContextPanel extends JPanel implements DataHandler {

    private ModelRegistry2 settings;

    private boolean active;

    /** The models the panel follows while active. */
    private final List followed = new ArrayList();

    protected ContextPanel() {
    }

    /** The models this panel needs for its context. */
    protected abstract FetchRequest[] getDefaultActions();

    /** Called with each event of the view that holds the panel. */
    public abstract void handleEvent(EventObject event);

    /** Called when one of the panel's models has changed. */
    public abstract void onModelChanged(ModelChangeNotifier source, ModelEvent event);

    public final void collectRequests(RequestSink sink) {
        sink.submit(this, getDefaultActions());
    }

    public final void setSettings(ModelRegistry2 settings) {
        this.settings = settings;
    }

    /**
     * Is shown, follows the models handed over, and is told once of each of them, as a screen's
     * panels are.
     */
    public final void activate() {
        onShow();
        if (settings != null && followed.isEmpty()) {
            final FetchRequest[] keys = getDefaultActions();
            for (int i = 0; i < keys.length; i++) {
                final ModelChangeNotifier model = settings.findModel(keys[i]);
                if (model != null) {
                    final ModelForwarder forwarder = new ModelForwarder(this, model);
                    model.addModelChangeListener(forwarder);
                    followed.add(forwarder);
                }
            }
            for (int i = 0; i < followed.size(); i++) {
                final ModelForwarder forwarder = (ModelForwarder) followed.get(i);
                onModelChanged(forwarder.model, new ModelEvent(forwarder.model, "bind"));
            }
        }
    }

    /** Is hidden and stops following the models. */
    public final void deactivate() {
        onHide();
        unfollow();
    }

    /** Drops the models handed over by the screen. */
    public final void release() {
        unfollow();
        settings = null;
    }

    private void unfollow() {
        for (int i = 0; i < followed.size(); i++) {
            final ModelForwarder forwarder = (ModelForwarder) followed.get(i);
            forwarder.model.removeModelChangeListener(forwarder);
        }
        followed.clear();
    }

    /** Hands the changes of one model to the panel. */
    static final class ModelForwarder implements ModelChangeListener {
        private final ContextPanel owner;
        final ModelChangeNotifier model;

        ModelForwarder(final ContextPanel owner, final ModelChangeNotifier model) {
            this.owner = owner;
            this.model = model;
        }

        public final void modelChanged(final ModelEvent event) {
            owner.onModelChanged(model, event);
        }
    }

    /**
     * Takes the context the event carries: the panel is laid out and painted again for it.
     */
    protected final void bindContext(EventObject event) {
        revalidate();
        repaint();
    }

    /** The panel is shown: it becomes active while its models are there. */
    public void onShow() {
        setActive(settings != null);
    }

    /** The panel is hidden: it stops being active. */
    public void onHide() {
        setActive(false);
    }

    protected void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }
}
