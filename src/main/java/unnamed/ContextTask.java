/*
 * Publishes the owner's current context with its unit type each time the owner's unit-type map
 * changes, then refreshes the view; getSources names that map as the only input that triggers run.
 */
package unnamed;

import java.util.Map;

final class ContextTask implements portal.publishers.PublisherRunnable {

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
}
