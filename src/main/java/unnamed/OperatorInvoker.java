package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class OperatorInvoker implements Evaluator2
{
   private SignalSource owner;
   private Column function;
   private Object rootParam;
   private ValueSource2 first, second;

   OperatorInvoker(final SignalSource owner, final Column function, final Object rootParam, final ValueSource2 first, final ValueSource2 second)
   {
      this.owner = owner;
      this.function = function;
      this.rootParam = rootParam;
      this.first = first;
      this.second = second;
   }

   /**
    * Evaluates the value of this value source.
    *
    * @return the result of the query for the two operand values.
    */
   public Object evaluate(final ValueSource2[] operands)
   {
      // Calls the configured function with the fixed root parameter and the two operand values
      // read now, ignoring the operands array.
      return owner.query.execute(function, rootParam, new Object[]{first.getValue(), second.getValue()});
   }
}
