/*
 * Evaluates to the owner's valuesOf result for the factory column and the LineRate and LineType
 * that the key and value sources currently hold.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;

final class ObjectLookup implements Evaluator2
{
   private ValueSource2 key, value;
   private Column factory;
   private SignalSource owner;

   ObjectLookup(final SignalSource owner, final ValueSource2 key, final ValueSource2 value, final Column factory)
   {
      this.owner = owner;
      this.key = key;
      this.value = value;
      this.factory = factory;
   }

   /**
    * {@inheritDoc}
    */
   public final Object evaluate(final ValueSource2[] operands)
   {
      // The operands argument is ignored; other value types fail the casts.
      return owner.valuesOf((LineRate)key.getValue(), (LineType)value.getValue(), factory);
   }
}
