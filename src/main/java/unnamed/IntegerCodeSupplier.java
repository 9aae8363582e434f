/*
 * Evaluator that reads the source's IntHolder and returns a new IntHolder holding Publisher.toCode
 * of its int value; the sources argument is ignored.
 */
package unnamed;

final class IntegerCodeSupplier
   implements portal.publishers.Evaluator2
   {
      private portal.publishers.ValueSource2 source;

      IntegerCodeSupplier(portal.publishers.ValueSource2 source)
         {
            this.source = source;
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            IntHolder i = (IntHolder) source.getValue();
            return(new IntHolder(Publisher.toCode(i.intValue())));
         }
   }
