package unnamed;

/**
 * The content of a tab in a unit's view: given the view's context and request sink, started and
 * stopped with the view, activated when it is shown and deactivated when it is hidden.
 */
public interface TabContent {

    void setRequestSink(RequestSink sink);

    void setContext(ViewContext context);

    void start();

    void stop();

    void activate();

    void deactivate();
}
