/*
 * Registers batches of service requests on behalf of one target object, and remembers them so that
 * deregisterAll can undo the registrations.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.ContextValidator;

public final class ServiceRegistrar {

    /**
     * This set is static, so every registrar shares it; deregisterAll on any registrar empties it.
     */
    private static final Set pendingRequests = new HashSet();

    private final Object target;
    private final Set requests = new HashSet();

    public ServiceRegistrar(Object target) {
        ContextValidator.requireNonNull(target);
        this.target = target;
    }

    /**
     * Each call builds its own DependantsTracker. Listeners are added first, then the requests,
     * and the tracker is committed before any ManagedService gets its callback. Each callback
     * links this registrar, that tracker and the one request. Null elements in either array are
     * rejected before anything is registered.
     */
    public final void register(ServiceRequest[] requests, TrackerListener[] listeners) {
        ContextValidator.requireNonNullElements(requests, false);
        ContextValidator.requireNonNullElements(listeners, false);
        final DependantsTracker tracker = new DependantsTracker();
        for (int i = 0; i < listeners.length; i++) {
            tracker.addListener(listeners[i]);
        }
        for (int i = 0; i < requests.length; i++) {
            tracker.add(requests[i]);
        }
        tracker.commit();
        for (int i = 0; i < requests.length; i++) {
            if(requests[i] instanceof ManagedService) {
                final ManagedService request = (ManagedService) requests[i];
                request.registerServiceRequest2(target, new ServiceRequestCallback(this, tracker, request));
            }
        }
        // Requests are kept in a set, so a request registered twice counts once in requestCount.
        this.requests.addAll(Arrays.asList(requests));
    }

    /**
     * Iterates over a copy of the set. Only stored requests that are ManagedService instances are
     * deregistered from their service; plain ServiceRequests are just removed. Clears the static
     * pending set shared by all registrars.
     */
    public final void deregisterAll() {
        for (Iterator iterator = new ArrayList(requests).iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            if (next instanceof ManagedService) {
                ManagedService request = (ManagedService) next;
                request.deregisterServiceRequest2(target);
            }
        }
        requests.clear();
        pendingRequests.clear();
    }

    public final int requestCount() {
        return requests.size();
    }
}
