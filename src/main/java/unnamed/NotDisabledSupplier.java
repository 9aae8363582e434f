/*
 * Evaluator that returns true whenever the source's value is not the BerMode.ber instance,
 * compared by reference, and false while it is; the owner argument is not kept.
 */
package unnamed;

final class NotDisabledSupplier
   implements portal.publishers.Evaluator2
   {
      private portal.publishers.ValueSource2 source;

      NotDisabledSupplier(SettingsPanel12 owner, portal.publishers.ValueSource2 source)
         {
            this.source = source;
         }

      public Object evaluate(portal.publishers.ValueSource2[] sources)
         {
            return(CalendarFormatter.toBoolean(source.getValue() != BerMode.ber));
         }
   }
