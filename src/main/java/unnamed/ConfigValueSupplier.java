/*
 * Evaluates to the field of the SyncPort held by the model source, reading and casting its current
 * value on every call.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.SyncPort;

final class ConfigValueSupplier implements Evaluator2 {
  private ValueSource2 source;

  ConfigValueSupplier(SyncStatusPanel refresher, ValueSource2 model) {
    source = model;
  }

  public final Object evaluate(ValueSource2[] deps) {
    return ((SyncPort)source.getValue()).getField();
  }
}
