/*
 * Prepares a service inside one transaction: marks it done and attaches its model listener to
 * every published item, then, once the transaction has ended, calls the failure listener's
 * getSources.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Iterator;

import portal.publishers.PublishedValue2;

final class PrepareServiceTask
    implements Runnable
{

    PrepareServiceTask(ServiceBase servicebase)
    {
        owner = servicebase;
    }

    public final void run()
    {
        TransactionManager.beginTransaction();
        try
        {
            // A second run only prints a notice; it still attaches the listener to every item
            // again.
            if(owner.done)
            {
                PrintStream printstream = System.out;
                String s = (new StringBuffer()).append("ModelPublisherAdapter::onPrepareService").append(Messages.prepareNotice.format(new String[0])).toString();
                printstream.println(s);
            }
            owner.done = true;
            PublishedValue2 publishedvalue;
            for(Iterator iterator = owner.items.iterator(); iterator.hasNext(); publishedvalue.attach(owner.modelListener))
                publishedvalue = (PublishedValue2)iterator.next();

        }
        finally
        {
            TransactionManager.endTransaction();
        }
        // Runs only if the transaction body did not throw; an exception propagates after
        // endTransaction and skips this call.
        owner.failureListener.getSources();
    }

    private ServiceBase owner;
}
