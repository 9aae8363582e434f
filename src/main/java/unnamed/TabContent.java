package unnamed;

/**
 * The content of a tab in a unit's view: given the view's context and request sink, started and
 * stopped with the view, and activated when it is shown.
 */
public interface TabContent {

    void setRequestSink(RequestSink sink);

    void setContext(ViewContext context);

    void start();

    void stop();

    void activate();
}
