/*
 * Builds boolean value sources that compare a published value against another source, a constant
 * or an IntHolder limit. The comparison forms wrap a ComparisonOperation in OperationScalar, whose
 * operate reads both operands and tests left against right. The lifted form then passes that
 * result through ValueLifter, so a missing operand gives false. The threshold and multiple tests
 * instead hand a private evaluator to FunctionPublisher together with the watched source. Both
 * nested evaluators ignore the array passed to evaluate and read the source they were built with.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class ComparisonOperation implements Operation
{
   private final ValueSource2 left;
   
   private final ValueSource2 right;

   /**
    * Private: instances are only made by the static factories below, which wrap them in
    * OperationScalar.
    */
   private ComparisonOperation( ValueSource2 left, ValueSource2 right )
   {
      this.left = left;
      this.right = right;
   }
   
   public PublishedValue2[] getOperands()
   {
      return new PublishedValue2[]{ left, right };
   }

   /**
    * The constant side is a ConstantValue around the comparable, so the result is true while the
    * source's value compares at or above it, e.g. 7 against 5 or 5 against 5.
    */
   public static ValueSource2 greaterOrEqualTo( ValueSource2 publisher, Comparable comparable )
   {
      return new OperationScalar( new ComparisonOperation( publisher, new ConstantValue( comparable, (byte) 0 ) ) );
   }

   /**
    * Uses the same GreaterThanFunction as greaterThan, here with a Comparable limit, and publishes
    * through a FunctionPublisher tied to the source.
    */
   public static ValueSource2 capBelow( ValueSource2 publisher, Comparable comparable )
   {
      return new FunctionPublisher( new GreaterThanFunction( publisher, comparable ), publisher );
   }

   public static ValueSource2 greaterOrEqual( ValueSource2 left, ValueSource2 right )
   {
      return new OperationScalar( new ComparisonOperation( left, right ) );
   }
   
   /**
    * Unlike greaterOrEqualTo, the result passes through ValueLifter, so it reads false rather than
    * having no value while an operand is empty.
    */
   public static ValueSource2 greaterOrEqualLifted( ValueSource2 left, Comparable right )
   {
      return ValueLifter.lift( new OperationScalar( new ComparisonOperation( left, new ConstantValue( right, (byte) 0 ) ) ) );
   }

   /**
    * True while the value is greater than the limit.
    */
   public static ValueSource2 greaterThan( ValueSource2 publisher, IntHolder limit )
   {
      return new FunctionPublisher( new GreaterThanFunction( publisher, limit ), publisher );
   }

   /**
    * True while the value is not a whole multiple of the step: 1020 is not a multiple of 50.
    */
   public static ValueSource2 notMultipleOf( ValueSource2 publisher, IntHolder step )
   {
      return new FunctionPublisher( new NotMultipleFunction( publisher, step ), publisher );
   }

   public void inverse( Object result )
   {
      // Always throws, because a true or false result cannot be mapped back onto the two operand
      // values.
      throw new UnsupportedOperationException();
   }

   public Object operate()
   {
      // Left must hold a Comparable and its compareTo decides, so equal values give true; by the
      // Comparable contract, incompatible value types may throw ClassCastException.
      return CalendarFormatter.toBoolean( ((Comparable)left.getValue()).compareTo( right.getValue() ) >= 0 );
   }

   /**
    * The remainder test of notMultipleOf; the value must be an IntHolder.
    */
   private static final class NotMultipleFunction implements Evaluator2
   {
      private final ValueSource2 source;

      private final IntHolder step;

      NotMultipleFunction( ValueSource2 source, IntHolder step )
      {
         this.source = source;
         this.step = step;
      }

      public final Object evaluate( ValueSource2[] sources )
      {
         IntHolder value = (IntHolder)source.getValue();
         // Uses BigDecimal remainder: 1020 rem 50 = 20 gives true, while 1000 rem 50 = 0 gives
         // false. A zero step makes remainder throw ArithmeticException.
         return CalendarFormatter.toBoolean( value.bigDecimalValue().remainder( step.bigDecimalValue() ).signum() != 0 );
      }
   }

   /**
    * Makes a partial comparison total: the lifted value is the comparison's result while it has
    * one, and false while an operand has no value.
    */
   static final class ValueLifter implements Evaluator2
   {
      private final ValueSource2 source;

      private ValueLifter( ValueSource2 source )
      {
         this.source = source;
      }

      static ValueSource2 lift( ValueSource2 source )
      {
         return new FunctionPublisher( new ValueLifter( source ), source );
      }

      public final Object evaluate( ValueSource2[] sources )
      {
         // hasValue is checked first, so getValue is never read on an empty source; any value
         // other than Boolean.TRUE, including a non-Boolean one, also gives false.
         return CalendarFormatter.toBoolean( source.hasValue() && Boolean.TRUE.equals( source.getValue() ) );
      }
   }
}
