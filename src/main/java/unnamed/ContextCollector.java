/*
 * Supplies, for a mapping, a single item (the mapping's target) and resolves that item to the
 * target's value as a UnitType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

public final class ContextCollector implements ItemSource2
{
   private static final ItemSource2 instance = new ContextCollector();

   private static final ScopeKey cache =new ScopeKey();

   public static ValueSource2 createPublisher( Scope scope )
   {
      // Always passes the root scope with the one shared collector and cache key, so every scope
      // under the same root passes identical arguments.
      return ActionHandler6.createWith( scope.rootScope(), instance, cache );
   }
   public Collection getItems( Mapping mapping )
   {
      ArrayList contextList = new ArrayList();
      contextList.add( mapping.getTarget() );
      return contextList;
   }

   public Object resolve( Object item, Mapping mapping )
   {
      // The item argument is ignored; the target's value must be a UnitType or the cast throws.
      return (UnitType)mapping.getTarget().getValue();
   }
}
