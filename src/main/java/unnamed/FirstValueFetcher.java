/*
 * Evaluator that looks up the ETH_TDM entry in the map held by the values source and wraps the
 * first element of that list in a new IntHolder.
 */
package unnamed;

import java.util.Map;

/**
 *  returns first 
 */
final class FirstValueFetcher implements portal.publishers.Evaluator2
   {
      private portal.publishers.ValueSource2 values;
      
      FirstValueFetcher(portal.publishers.ValueSource2 values)
         {
            this.values = values;
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            ValueList list;
           
           // A missing entry and an empty list both give IntHolder.ZERO instead of an exception.
           if (((list =
                 (ValueList) ((Map) values.getValue()).
                 get(ChannelType2.ETH_TDM)) != null) &&
                  (list.size() > 0))
                 return new IntHolder(list.get(0));

             return IntHolder.ZERO;
         }
   }
