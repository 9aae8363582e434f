/*
 * Passes every publisher in the keys of the registry's publisherValues to
 * PublisherRegistry.refreshOne.
 */
package unnamed;

import java.util.Iterator;

import portal.publishers.Observable;

final class PublisherCleaner
    implements Runnable
{
    private PublisherRegistry registry;

    PublisherCleaner(PublisherRegistry registry)
    {
    	this.registry = registry;
    }

    public final void run()
    {
        ViewController publisher;
        // The call sits in the loop's update clause, so it runs once for each key just fetched in
        // the body.
        for(Iterator iterator = registry.publisherValues.keySet().iterator(); iterator.hasNext(); PublisherRegistry.refreshOne((Observable)publisher))
            publisher = (ViewController)iterator.next();

    }
}
