/*
 * Row filter over RowMap objects that accepts a row only when its pairCount value, read as an
 * IntHolder, is zero.
 */
package unnamed;

final class PairZeroFilter
   implements ObjectFilter
   {
      public boolean applies(Object obj)
         {
            portal.publishers.RowMap reflector = (portal.publishers.RowMap) obj;
            if((((IntHolder) reflector.get(syviza.definition.MibDefinitions.pairCount)).intValue() == 0) && (((IntHolder) reflector.get(syviza.definition.MibDefinitions.pairCount)).intValue() == 0))
               return(true);

            return(false);
         }
   }
