/*
 * Evaluates to the field of the SyncStatus held by the model source, reading and casting its
 * current value on every call.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.SyncStatus;

final class ConfigValueSupplierB implements Evaluator2 {
  private ValueSource2 source;

  ConfigValueSupplierB(SyncStatusPanel refresher, ValueSource2 model) {
    source = model;
  }

  public final Object evaluate(ValueSource2[] deps) {
    return ((SyncStatus)source.getValue()).getField();
  }
}
