/*
 * Evaluator that asks the owner to fetch a value for the LineRate from one source and the Selector
 * from another, within a fixed Column scope. Both sources are read and cast on each evaluation, so
 * they must publish those types.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;

final class LookupNode implements Evaluator2
{
  private ValueSource2 factorSource;
  private ValueSource2 selectorSource;
  private Column scope;
  private PublisherCombiner owner;
  
  LookupNode(final PublisherCombiner owner, final ValueSource2 factorSource, final ValueSource2 selectorSource, final Column scope) {
    this.owner = owner;
    this.factorSource = factorSource;
    this.selectorSource = selectorSource;
    this.scope = scope;
  }
  
  @Override
  public final Object evaluate(final ValueSource2[] array) {
    return this.owner.fetch((LineRate) this.factorSource.getValue(), (Selector) this.selectorSource.getValue(), this.scope);
  }
}
