package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.ValuePublisher;

/**
 * Evaluator that calls the function on the receiver with the current values of the two argument
 * publishers.
 */
final class InvokeNode implements Evaluator2
{
  private Column function;
  private Object receiver;
  private ValuePublisher firstArg;
  private ValuePublisher secondArg;
  private PublisherCombiner owner;
  
  InvokeNode(final PublisherCombiner owner, final Column function, final Object receiver, final ValuePublisher firstArg, final ValuePublisher secondArg) {
    this.owner = owner;
    this.function = function;
    this.receiver = receiver;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }
  
  @Override
  public final Object evaluate(final ValuePublisher[] array) {
    // Arguments are read afresh on each evaluation, in first-then-second order.
    return this.owner.publisher.invoke(this.function, this.receiver, new Object[] { this.firstArg.getValue(), this.secondArg.getValue() });
  }
}
