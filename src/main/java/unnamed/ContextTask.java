/*
 * Publishes the owner's current context with its unit type each time the owner's unit-type map
 * changes, then refreshes the view; getSources names that map as the only input that triggers run.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ContextTask implements portal.publishers.PublisherRunnable, DataRegistry {

  private final CircuitFilter contextSource;
  private PageSession owner;

  private ContextTask(PageSession pageSession, CircuitFilter source, byte marker) {
    owner = pageSession;
    this.contextSource = source;
  }

  public final portal.publishers.PublishedValue2[] getSources() {
    return new portal.publishers.PublishedValue2[] {owner.unitTypesByContext};
  }

  public final void run() {
    wmt.common.framework.ContextId contextId = contextSource.getContextId();
    // Map.get gives null for a context absent from the map, so ContextSource can then receive a
    // null unit type.
    owner.contextTarget.publish(
        new ContextSource(contextId, (wmt.common.framework.UnitType) ((Map) owner.unitTypesByContext.getValue()).get(contextId)));
    owner.view.refresh();
  }

  ContextTask(PageSession pageSession, CircuitFilter source) {
    this(pageSession, source, (byte) 0);
  }

  private CapabilityMatch match;
  private final Map cache = new HashMap();

  /**
   * The registry of a capability match's exclusive sets: each set of object definitions is read
   * as one table per scope, and the local scope's values are handed to the tables of the others.
   */
  ContextTask(CapabilityMatch match) {
    this(null, null, (byte) 0);
    this.match = match;
  }

  public final List getEntries() {
    return match.exclusiveSets;
  }

  public final Map getCache() {
    return cache;
  }

  /** The set's table in a scope. */
  public final ValueEvaluator lookup(Object set) {
    return new SetTableEvaluator((Collection) set);
  }

  public final portal.publishers.PublishedValue2 createHandle(Scope scope, ValueEvaluator evaluator) {
    return (portal.publishers.PublishedValue2) evaluator.evaluate(scope);
  }

  /**
   * Copies each cell of the first table, the local scope's, into the same row of the other
   * tables, as far as both have rows.
   */
  public final void setEntries(List tables) {
    portal.publishers.Table first = (portal.publishers.Table) tables.get(0);
    for (int index = 1; index < tables.size(); index++) {
      portal.publishers.Table other = (portal.publishers.Table) tables.get(index);
      int rows = Math.min(first.getRowCount(), other.getRowCount());
      portal.publishers.Column[] columns = first.getColumns();
      for (int row = 0; row < rows; row++) {
        for (int c = 0; c < columns.length; c++) {
          other.setValue(row, columns[c], first.getValue(row, columns[c]));
        }
      }
    }
  }

  /** Reads a set of object definitions as one table of the scope. */
  private static final class SetTableEvaluator implements ValueEvaluator {
    private final Collection set;

    SetTableEvaluator(Collection set) {
      this.set = set;
    }

    public final Object evaluate(Scope scope) {
      return scope.queryList((syviza.definition.ObjectDef[]) set.toArray(new syviza.definition.ObjectDef[0]));
    }
  }
}
