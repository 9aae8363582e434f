/*
 * Creates views, handles view control events, and exposes a model and a controller; NO_VALUE marks
 * a missing value.
 */
package unnamed;

public interface ViewFactory4
{
    // Marker for a missing value
    public static final Object NO_VALUE = new EmptyMarker();

    public InteractiveView createView(Refreshable2 host);
    public void handleEvent(ViewControl event);
    public TransactionSender getModel();
    public SelectionListener2 getController();
}
