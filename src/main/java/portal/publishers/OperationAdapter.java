/*
 * Evaluates by running the wrapped operation; the argument sources passed to evaluate are ignored.
 */
package portal.publishers;

final class OperationAdapter implements Evaluator2
{
  private final Operation operation;

  OperationAdapter(Operation operation)
  {
    this.operation = operation;
  }

  public final Object evaluate(ValueSource2[] dds)
  {
    return (operation.operate());
  }
}
