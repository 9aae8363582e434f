package unnamed;

import wmt.common.framework.EvaluationContext;

/**
 * An operation on two operands in an evaluation context.
 */
public interface BinaryOperation {
    Object apply(EvaluationContext context, Object object1, Object object2);
}
