/*
 * Listener that, on getSources, fires a fresh ActionInvoker through the listeners of the
 * ValuePublisher given at construction.
 */
package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.Refreshable3;

final class ChangeNotifier2
   implements Refreshable3
{
   ChangeNotifier2(ValuePublisher publisher)
   {
      owner = publisher;
   }

   public final void getSources()
   {
      owner.listeners.fire(new ActionInvoker());
   }

   private ValuePublisher owner;
};
