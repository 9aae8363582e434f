/*
 * Returns a list table of the IP configuration columns named here. The query always runs in the
 * root scope, whatever scope is passed in.
 */
package portal.config.networking;

import portal.publishers.Table;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class TrapDestinationsSource
{
   /**
    * Each definition here becomes one column of the queried list.
    */
   private static ObjectDef[] columnIds =
      {
         MibDefinitions.ipConfigAdEntInterface,
         MibDefinitions.ipConfigAdEntAddress,
         MibDefinitions.ipConfigAdEntNetMask,
         MibDefinitions.ipConfigAutoroutingRipEnable,
         MibDefinitions.ipConfigAutoroutingOspfEnable,
         MibDefinitions.ipConfigDefaultGateway
      };

   public static Table create(Scope scope)
   {
      scope = scope.rootScope();
      return scope.queryList(columnIds);
   }
}
