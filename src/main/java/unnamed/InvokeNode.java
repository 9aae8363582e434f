/*
 * Evaluator that calls the owner publisher's invoke with a fixed Column and receiver, passing the
 * current values of two sources as the two arguments. Both sources are read again on every
 * evaluation. The array passed to evaluate is not used.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class InvokeNode implements Evaluator2
{
  private Column function;
  private Object receiver;
  private ValueSource2 firstArg;
  private ValueSource2 secondArg;
  private PublisherCombiner owner;
  
  InvokeNode(final PublisherCombiner owner, final Column function, final Object receiver, final ValueSource2 firstArg, final ValueSource2 secondArg) {
    this.owner = owner;
    this.function = function;
    this.receiver = receiver;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }
  
  @Override
  public final Object evaluate(final ValueSource2[] array) {
    return this.owner.publisher.invoke(this.function, this.receiver, new Object[] { this.firstArg.getValue(), this.secondArg.getValue() });
  }
}
