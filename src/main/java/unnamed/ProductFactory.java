package unnamed;

/**
 * Helper factory used to coalesce binary operations.
 */
final class ProductFactory implements BinaryOperator {

  public final Expression apply(Expression lhs, Expression rhs)
  {
    return new DivisionExpression(lhs, rhs);
  }
}
