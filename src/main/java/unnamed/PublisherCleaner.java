package unnamed;

import java.util.Iterator;

import unnamed.Publisher;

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
        // Each key is cleaned up in the loop step, after it is read.
        for(Iterator iterator = registry.publishers.keySet().iterator(); iterator.hasNext(); PublisherRegistry.cleanUp((Publisher)publisher))
            publisher = (ViewController)iterator.next();

    }
}
