/*
 * Calls wiggle on each entry of the owner's error list that implements Syncable, in list order;
 * other entries are left alone.
 */
package portal.publishers;

import java.util.Iterator;

final class WiggleAllRunnable implements Runnable
{
    private ErrorList owner;
    WiggleAllRunnable(ErrorList owner)
    { this.owner = owner; }

    public final void run()
    {
        ErrorInfo error;
        for(Iterator iterator = owner.errors.iterator(); iterator.hasNext();)
        {
            if(!((error = (ErrorInfo)iterator.next()) instanceof Syncable))
                continue;
            ((Syncable)error).wiggle();
        }

    }
}
