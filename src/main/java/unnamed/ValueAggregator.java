/*
 * Evaluates to ManagedObjectTracker.buildEntries over the source table, ignoring its arguments, so
 * each evaluation builds the entries again.
 */
package unnamed;

final class ValueAggregator implements portal.publishers.Evaluator2 {

  private portal.publishers.Table source;

  ValueAggregator(portal.publishers.Table source) {
    this.source=source;
  }

  public final Object evaluate(portal.publishers.ValueSource2[] vargs) {
    return ManagedObjectTracker.buildEntries(source);
  }

}
