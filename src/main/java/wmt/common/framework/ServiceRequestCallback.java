/*
 * Listens to one managed service that a ServiceRegistrar asked to register its target, and ticks
 * that request off the registrar's DependantsTracker as the service reports: kind 1 (ready) and
 * kind 2 (ready with the messages it carries) remove the request, kind 3 passes the failure
 * messages on to the tracker's listeners, and kind 0 changes nothing.
 */
package wmt.common.framework;

final class ServiceRequestCallback implements ServiceListener
{
    private final ServiceRegistrar registrar;

    private final DependantsTracker tracker;

    private final ManagedService request;

    ServiceRequestCallback(ServiceRegistrar registrar, DependantsTracker tracker, ManagedService request) {
        this.registrar = registrar;
        this.tracker = tracker;
        this.request = request;
    }

    public final void handle(ServiceEvent event) {
        switch (event.getKind()) {
            case 0:
                break;
            case 1:
                tracker.remove(request);
                break;
            case 2:
                tracker.removeNamed(request, event.getValue());
                break;
            case 3:
                tracker.fireNamesChanged(event.getValue());
                break;
            default:
                assert false : registrar + " received unexpected service status event " + event.getKind() + " from " + request.getName();
                break;
        }
    }
}
