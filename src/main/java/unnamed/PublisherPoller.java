/*
 * Walks the registry's publishers and, for each visible one, resets it and then refreshes its
 * store. Hidden publishers are skipped until a later run finds them visible.
 */
package unnamed;

import java.util.Iterator;

final class PublisherPoller
    implements Runnable
{
    private PublisherRegistry registry;

    PublisherPoller(PublisherRegistry registry)
    {
        this.registry = registry;
    }

    public final void run()
    {
        ViewController publisher;
        for(Iterator iterator = registry.publisherValues.keySet().iterator(); iterator.hasNext();)
        {
            publisher = (ViewController)iterator.next();
            if(publisher.isVisible())
            {
                publisher.reset();
                publisher.getStore().refresh();
            }
        }

    }
}
