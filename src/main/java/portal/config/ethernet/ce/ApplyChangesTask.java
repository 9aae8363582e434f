package portal.config.ethernet.ce;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

import unnamed.ComponentId;

/**
 * Saves the filter name for the current key.
 */
final class ApplyChangesTask implements PublisherRunnable {

    private Gev3PortSelector owner;
    private ValueSource2 key;

    /**
     * Constructor.
     * 
     * @param owner port selector.
     * @param key the key.
     */
    ApplyChangesTask(Gev3PortSelector owner, ValueSource2 key) {
        this.owner = owner;
        this.key = key;
    }


    /* @see portal.publishers.PublisherRunnable#getSources() */
    public PublishedValue2[] getSources() {
        // Both the key and the filter are sources, so the task runs again when either one changes.
        return new PublishedValue2[] {key, owner.changeFilter};
    }

    /* @see java.lang.Runnable#run() */
    public void run() {
        // Saves the filter's name under the current key through the resolver.
        owner.resolver.save((ComponentId) key.getValue(), (String) owner.changeFilter.getValue());
    }

}
