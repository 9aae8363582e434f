package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Gathers the values that the publishers of several host scopes hold into one list, in the order
 * of the hosts; a host whose value is not known yet is left out.
 */
final class ScopeAggregator implements Operation
{
   private final PublisherBuilder2 owner;

   /** One publisher for each host scope. */
   private final List sources;

   ScopeAggregator(final PublisherBuilder2 owner, final List sources)
   {
      this.owner = owner;
      this.sources = sources;
   }

   public final Object operate()
   {
      final List values = new ArrayList();
      for (int i = 0; i < sources.size(); i++)
      {
         final ValueSource2 source = (ValueSource2) sources.get(i);
         if (source.hasValue())
         {
            values.add(source.getValue());
         }
      }
      return values;
   }

   public final PublishedValue2[] getOperands()
   {
      return (PublishedValue2[]) sources.toArray(new PublishedValue2[sources.size()]);
   }

   /** The gathered values are read only; an edit of the list is not sent back. */
   public final void inverse(final Object edited)
   {
   }
}
