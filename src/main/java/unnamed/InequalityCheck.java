/*
 * Evaluates to the Boolean the owner's query returns for startSoftwareDownload, a true root
 * parameter and both sources' current values.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;

final class InequalityCheck implements Evaluator2
{

   private SignalSource owner;
   private ValueSource2 first, second;

   InequalityCheck(final SignalSource owner, final ValueSource2 first, final ValueSource2 second)
   {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   /**
    * {@inheritDoc}
    */
   public final Object evaluate(final ValueSource2[] operands)
   {
      // Sources are read anew on each call; the passed operands are not used.
      return (Boolean)owner.query.execute(Definitions.startSoftwareDownload, CalendarFormatter.toBoolean(true), new Object[]{first.getValue(), second.getValue()});
   }
}
