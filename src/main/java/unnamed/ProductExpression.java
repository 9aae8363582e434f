package unnamed;

import java.util.Map;

/**
 * An expression that implements the multiplication operator.
 *
 */
public final class ProductExpression implements Evaluator2, Expression {

  public static final BinaryOperator FACTORY = new PairCombiner2();

  private final Evaluator2 _lhs;
  private final Evaluator2 _rhs;

  /**
   * Creates an <code>ProductExpression</code> representing multiplication of the
   * two supplied children.
   *
   * @param lhs the left-hand side
   * @param rhs the right-hand side
   */
  public ProductExpression(Expression lhs, Expression rhs) {
    super();
    _lhs = (Evaluator2) lhs;
    _rhs = (Evaluator2) rhs;
  }

  /**
   * Returns the result of multiplying the results of evaluating the two child expressions.
   *
   * @see Evaluator2#evaluate(Map)
   */
  public final IntHolder evaluate(Map lookup) {
    
    return _lhs.evaluate(lookup).multiply(_rhs.evaluate(lookup));
  }
  
  public final boolean equals(Object obj) {
    return ReflectionUtil.fieldsEqual(this, obj);
  }
  
  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }
}
