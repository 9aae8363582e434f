package unnamed;

import java.util.Map;

/**
 * An expression that implements the remainder operator.
 */
public final class RemainderExpression implements Evaluator2, Expression {
  public static final BinaryOperator FACTORY = new RemainderFactory();
  private final Evaluator2 _lhs;
  private final Evaluator2 _rhs;

  public RemainderExpression(Expression lhs, Expression rhs) {
    _lhs = (Evaluator2)lhs;
    _rhs = (Evaluator2)rhs;
  }

  public final IntHolder evaluate(Map map) {
    // The remainder takes the sign of the left side, as Java's % does; a zero right side throws
    // ArithmeticException.
    return new IntHolder(_lhs.evaluate(map).intValue() % _rhs.evaluate(map).intValue());
  }

  public final boolean equals(Object obj) {
    return ReflectionUtil.fieldsEqual(this, obj);
  }

  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }

  /** Makes remainder expressions for the parser. */
  private static final class RemainderFactory implements BinaryOperator {
    public final Expression apply(Expression left, Expression right) {
      return new RemainderExpression(left, right);
    }
  }
}
