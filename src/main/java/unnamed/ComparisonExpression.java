package unnamed;

import java.util.Map;

final class ComparisonExpression implements Criterion, Expression {
  public ComparisonExpression(Expression left, Expression right, TokenType operator) {
    _op = operator;
    _lhs = (Evaluator2)left;
    _rhs = (Evaluator2)right;
  }

  public final boolean evaluate(Map mapping) {
    final int result = _lhs.evaluate(mapping).compareTo(_rhs.evaluate(mapping));

    switch(TokenTypeSwitchMap.$SwitchMap$unnamed$TokenType[_op.getIndex()]) {
    case 1:
      if(result<0)
        return true;
      break;

    case 3:
      if(result<=0)
        return true;
      break;

    case 2:
      if(result>0)
        return true;
      break;

    case 4:
      if(result>=0)
        return true;
      break;

    default:
      break;
    }
    return false;
  }

  public final boolean equals(Object obj) {
    return ReflectionUtil.fieldsEqual(this, obj);
  }
  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }

  private final Evaluator2 _lhs;
  private final Evaluator2 _rhs;
  private final TokenType _op;
}
