/*
 * Evaluates a comparison between two expressions against a variable map. Both sides are evaluated,
 * their results are compared with compareTo, and the sign of that result is tested against the
 * operator's case from the switch map. Equality and hashing are handed to reflection over the
 * fields, so two expressions match when their operands and operator match.
 */
package unnamed;

import java.util.Map;

final class ComparisonExpression implements Criterion, Expression {
  public ComparisonExpression(Expression left, Expression right, TokenType operator) {
    _op = operator;
    // Both operands must also be Evaluator2 instances; any other Expression fails here with a
    // ClassCastException.
    _lhs = (Evaluator2)left;
    _rhs = (Evaluator2)right;
  }

  public final boolean evaluate(Map mapping) {
    // Only the sign of the comparison matters: for example, left 3 and right 5 give a negative
    // result, so lt and lte return true while gt and gte return false.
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

    // An operator with no mapped case (map value 0) ends here, so the comparison is false.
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

  /**
   * Case numbers of the comparison operators for the switch in evaluate, indexed by each token
   * type's index: lt 1, gt 2, lte 3 and gte 4; every other type keeps 0.
   */
  static final class TokenTypeSwitchMap {
    static final int[] $SwitchMap$unnamed$TokenType = new int[TokenType.values().length];

    static {
      $SwitchMap$unnamed$TokenType[TokenType.lt.getCode()] = 1;
      $SwitchMap$unnamed$TokenType[TokenType.gt.getCode()] = 2;
      $SwitchMap$unnamed$TokenType[TokenType.lte.getCode()] = 3;
      $SwitchMap$unnamed$TokenType[TokenType.gte.getCode()] = 4;
    }
  }
}
