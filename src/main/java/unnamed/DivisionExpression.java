/*
 * Expression node that divides the integer value of its left operand by that of its right one,
 * both evaluated against the same map.
 */
package unnamed;

import java.util.Map;

public final class DivisionExpression implements Evaluator2, Expression {
  public static final BinaryOperator FACTORY = new ProductFactory();
  private final Evaluator2 _lhs;
  private final Evaluator2 _rhs;
  public final boolean equals(Object obj) {
	    return ReflectionUtil.fieldsEqual(this, obj);
	  }
	  public final int hashCode() {
	    return ReflectionUtil.computeHashCode(this);
	  }

  public DivisionExpression(Expression lhs, Expression rhs) {
    // Both operands must also implement Evaluator2, or construction fails with ClassCastException.
    _lhs = (Evaluator2)lhs;
    _rhs = (Evaluator2)rhs;
  }

  public final IntHolder evaluate(Map map) {
    // Integer division truncates toward zero, e.g. 7 / 2 gives 3 and -7 / 2 gives -3; a right
    // value of zero throws ArithmeticException.
    return new IntHolder(_lhs.evaluate(map).intValue() / _rhs.evaluate(map).intValue());
  }
}
