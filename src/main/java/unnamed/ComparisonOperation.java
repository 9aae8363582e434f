package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Operation that is true when the left value is greater than or equal to the right.
 */
public final class ComparisonOperation implements Operation
{
   private final ValueSource2 left;
   
   private final ValueSource2 right;

   private ComparisonOperation( ValueSource2 left, ValueSource2 right )
   {
      this.left = left;
      this.right = right;
   }
   
   public PublishedValue2[] getOperands()
   {
      return new PublishedValue2[]{ left, right };
   }

   public static ValueSource2 greaterOrEqualTo( ValueSource2 publisher, Comparable comparable )
   {
      // The right side is a fixed constant.
      return new OperationScalar( new ComparisonOperation( publisher, new ConstantValue( comparable, (byte) 0 ) ) );
   }

   public static ValueSource2 capBelow( ValueSource2 publisher, Comparable comparable )
   {
      // Not a comparison operation; wraps the publisher in a function built from the comparable.
      return new FunctionPublisher( new GreaterThanFunction( publisher, comparable ), publisher );
   }

   public static ValueSource2 greaterOrEqual( ValueSource2 left, ValueSource2 right )
   {
      return new OperationScalar( new ComparisonOperation( left, right ) );
   }
   
   public static ValueSource2 greaterOrEqualLifted( ValueSource2 left, Comparable right )
   {
      // Same comparison as above, with the result lifted through ValueLifter.
      return ValueLifter.lift( new OperationScalar( new ComparisonOperation( left, new ConstantValue( right, (byte) 0 ) ) ) );
   }

   /**
    * A comparison result cannot be pushed back into its operands.
    */
   public void inverse( Object result )
   {
      throw new UnsupportedOperationException();
   }

   public Object operate()
   {
      // The left value must be Comparable and accept the right value, or this throws.
      return CalendarFormatter.toBoolean( ((Comparable)left.getValue()).compareTo( right.getValue() ) >= 0 );
   }
}
