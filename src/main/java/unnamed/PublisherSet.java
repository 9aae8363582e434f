/*
 * Gathers the published values for a context: the root publisher of a PortStateModel, then one
 * handle per scope for each entry of two registries. Each registry's cache maps an entry key to
 * its list of handles. getSources returns them all, root publisher first. run hands each cached
 * list that holds more than one handle back to its registry through setEntries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

/**
 * Exports a collection of data producing publishers for update
 * aggregation.
 */
final class PublisherSet implements PublisherRunnable {
    
    private final List listeners;
    private final ValueSource2 rootPublisher;
    
    private ContextTask contextTask;
    private ProviderMapping readyTask;

    private CapabilityMatch context;

    /**
     * Create the set of publishers for the given context.
     * 
     * @param context the context providing the scopes
     */
    public PublisherSet(final CapabilityMatch context) {
        this.context = context;
        this.listeners = new ArrayList();
        contextTask = new ContextTask(context);
        readyTask = new ProviderMapping(context);
        
        // Added to the list before any handles, so it is always element 0 of getSources.
        rootPublisher = new PortStateModel(context.model.getKey()).getRootPublisher(); 
                
        listeners.add(rootPublisher);
        subscribeAll(contextTask);
        subscribeAll(readyTask);
    }
    
    // creates one handle per scope for every entry and caches them by entry
    private void subscribeAll(DataRegistry f) {
        // Each entry gets scopes.length handles. For example, 3 entries and 2 scopes add 6 handles
        // to the list and cache 3 lists of 2.
        for (Iterator j = f.getEntries().iterator(); j.hasNext();) {
            Object key = j.next();
            List handles = new ArrayList();
            final Scope[] scopes = this.context.model.getScopes();
            
            for (int k = 0; k < scopes.length; k++) {
                final PublishedValue2 listener = f.createHandle(scopes[k], f.lookup(key));
                
                handles.add(listener);
            }
            listeners.addAll(handles);
            f.getCache().put(key, handles);
        }
    }

    public final PublishedValue2[] getSources() {
        return (PublishedValue2[]) listeners.toArray(new PublishedValue2[0]);
    }

    /**
     * The context registry is compacted before the ready registry.
     */
    public final void run() {
        compact(contextTask);
        compact(readyTask);
    }

    private static void compact(DataRegistry f) {
        for (Iterator j = f.getCache().keySet().iterator(); j.hasNext();) {
            Object key = j.next();
            List handles;

            // Lists with 0 or 1 handle, which come from 0 or 1 scope, are skipped. Every larger
            // list goes to setEntries, one key after another.
            if ((handles = (List) f.getCache().get(key)).size() > 1) {
                f.setEntries(handles);
            }
        }
    }
}
