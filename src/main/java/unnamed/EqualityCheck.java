/*
 * Evaluates to the Boolean the owner's query returns for startSelectedAction, a true root
 * parameter and both sources' current values.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;

final class EqualityCheck implements Evaluator2
{

   private SignalSource owner;
   private ValueSource2 first, second;

   EqualityCheck(final SignalSource owner, final ValueSource2 first, final ValueSource2 second)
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
      // Sources are read anew on each call; the operands argument is ignored.
      return (Boolean)owner.query.execute(Definitions.startSelectedAction, CalendarFormatter.toBoolean(true), new Object[]{first.getValue(), second.getValue()});
   }
}
