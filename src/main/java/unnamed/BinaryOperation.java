package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * An operation on two operands in an evaluation context.
 */
public interface BinaryOperation {
    Object apply(PropertyKey context, Object object1, Object object2);
}
