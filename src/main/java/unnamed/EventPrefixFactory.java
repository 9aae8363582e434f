/*
 * Evaluator that builds a PrefixFilter from the current Boolean of the enabled source and a name
 * formed from prefixName, a dot and the index, so port and 3 give port.3; the sources argument is
 * not read.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class EventPrefixFactory
   implements portal.publishers.Evaluator2
   {
      private String prefixName;

      private int index;

      private portal.publishers.ValueSource2 enabled;

      EventPrefixFactory(StatusIndicator owner, portal.publishers.ValueSource2 enabled,
                         String prefixName, int index)
         {
            this.enabled = enabled;
            this.prefixName = prefixName;
            this.index = index;
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            return(new PrefixFilter(EventOID.makePrefix(((Boolean) enabled.getValue()).booleanValue(),
               (prefixName + "." + index))));
         }
   }
