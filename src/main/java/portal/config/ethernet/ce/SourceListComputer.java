/*
 * Wraps the current list of source kinds in a new IndexedJoinRule on each evaluation; the sources
 * argument is not read.
 */
package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SourceListComputer implements Evaluator2
{
  private ValueSource2 sourceList;

  SourceListComputer(ValueSource2 sourceList)
  {
    this.sourceList = sourceList;
  }

  public Object evaluate(ValueSource2[] sources)
  {
    List sourceKinds = (List) sourceList.getValue();
    return new IndexedJoinRule(sourceKinds);
  }
}
