package portal.publishers;

import wmt.common.app.AppException;

/**
 * Computes a value, recording in the context each publisher that it reads.
 */
public interface Evaluator {
  Object evaluate(DependencyContext context) throws AppException;
}
