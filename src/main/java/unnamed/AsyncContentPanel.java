package unnamed;

import javax.swing.JPanel;

/**
 * A panel whose content is built only once the models it requests are loaded: until then the
 * subclass shows a placeholder. Changing the selection rebuilds the content when the models are
 * already there.
 */
public abstract class AsyncContentPanel extends JPanel implements DataHandler, TabContent {

    private ModelRegistry2 settings;

    private boolean active;

    protected AsyncContentPanel() {
    }

    /** The requests for the models the content is built from. */
    protected abstract FetchRequest[] getFetchRequests();

    /** Builds the content for the current selection. */
    protected abstract void showView();

    /** Drops the content. */
    protected abstract void clearView();

    /** Shows the content when true, the placeholder when false. */
    protected abstract void setContentVisible(boolean visible);

    /**
     * With the models loaded the content is rebuilt at once for the new selection; otherwise the
     * placeholder stays until activate.
     */
    public final void startLoading(ItemRepository selection) {
        if (active) {
            showView();
            setContentVisible(true);
        } else {
            setContentVisible(false);
        }
    }

    public final void collectRequests(RequestSink sink) {
        sink.submit(this, getFetchRequests());
    }

    public final void setSettings(ModelRegistry2 settings) {
        this.settings = settings;
    }

    public final void activate() {
        active = true;
        showView();
        setContentVisible(true);
    }

    public final void deactivate() {
        active = false;
        setContentVisible(false);
    }

    public final void release() {
        settings = null;
        clearView();
    }

    /** As a tab's content the panel submits its requests to the sink of the tabs' screen. */
    public final void setRequestSink(RequestSink sink) {
        collectRequests(sink);
    }

    /** The content is built from the panel's own models, so the tab's context is not kept. */
    public final void setContext(ViewContext context) {
    }

    /** A started tab shows its content once its models are there. */
    public final void start() {
        if (settings != null) {
            activate();
        }
    }

    public final void stop() {
        deactivate();
    }

}
