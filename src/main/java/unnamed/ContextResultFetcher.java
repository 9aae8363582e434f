/*
 * Resolves one fixed context through the Publisher held by the source and returns the CircuitKey
 * half of the resulting pair.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.LookupContext;

final class ContextResultFetcher implements Evaluator2
{
   private ValueSource2 publisher;
   private ContextId context;
   
   ContextResultFetcher( ValueSource2 publisher, ContextId context )
   {
      this.publisher = publisher;
      this.context = context;
   }
   
   public Object evaluate( ValueSource2[] operands )
   {
      Publisher pub = (Publisher) publisher.getValue();
      // The lookup always uses ethernet-and-TDM, an unmapped channel, 1 and a fresh LookupContext;
      // the operands array is ignored.
      Pair value = pub.resolve( context, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED, 1, new LookupContext() );

      return (CircuitKey)value._x;
   }
}
