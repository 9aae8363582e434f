package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.ValuePublisher;
import wmt.common.framework.Section;

/**
 * Evaluator that fetches from the owner using the current section and selector values with a fixed
 * scope.
 */
final class LookupNode implements Evaluator2
{
  private ValuePublisher factorSource;
  private ValuePublisher selectorSource;
  private Column scope;
  private PublisherCombiner owner;
  
  LookupNode(final PublisherCombiner owner, final ValuePublisher factorSource, final ValuePublisher selectorSource, final Column scope) {
    this.owner = owner;
    this.factorSource = factorSource;
    this.selectorSource = selectorSource;
    this.scope = scope;
  }
  
  @Override
  public final Object evaluate(final ValuePublisher[] array) {
    // Both source values are cast on every call; a value of another type fails with a
    // ClassCastException.
    return this.owner.fetch((Section) this.factorSource.getValue(), (Selector) this.selectorSource.getValue(), this.scope);
  }
}
