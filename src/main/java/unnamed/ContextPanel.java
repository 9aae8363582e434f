package unnamed;

import javax.swing.JPanel;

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

    protected ContextPanel() {
    }

    /** The models this panel needs for its context. */
    protected abstract FetchRequest[] getDefaultActions();

    /** Called with each event of the view that holds the panel. */
    public abstract void handleEvent(ViewEvent event);

    /** Called when one of the panel's models has changed. */
    public abstract void onModelChanged(ModelChangeNotifier source, ModelEvent event);

    public final void collectRequests(RequestSink sink) {
        sink.submit(this, getDefaultActions());
    }

    public final void setSettings(ModelRegistry2 settings) {
        this.settings = settings;
    }

    public final void activate() {
        setActive(true);
    }

    public final void deactivate() {
        setActive(false);
    }

    /** Drops the models handed over by the screen. */
    public final void release() {
        settings = null;
    }

    /**
     * Takes the context the event carries: the panel is laid out and painted again for it.
     */
    protected final void bindContext(ViewEvent event) {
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
