/*
 * Keeps a port table from ConnectionMonitor in step with protection events. It rewrites
 * port-column entries that name one ContextId to name another, and sets the fixed column to
 * IntHolder.ZERO for rows of a given port. getDescriptors reports that table as its only
 * Observable.
 */
package unnamed;

import portal.publishers.Observable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

public final class ReferenceReplacer
    implements ReferenceListener {
  private Table table;

  public ReferenceReplacer(final Scope context) {
    this.table = ConnectionMonitor.createPortBus(context);
  }

  public final void onUpdate(final ContextId primary,
                             final ContextId secondary,
                             final ContextId reference) {
    // Only a protected primary causes changes. Rows naming the secondary switch to the primary
    // first; if reference is that same secondary instance, no row still matches, so nothing is set
    // to zero.
    if (primary.isProt()) {
      replaceRef(secondary, primary);
      setRefValue(reference, IntHolder.ZERO);
    }
  }

  public final void onUpdateWithSource(final ContextId target,
                                       final ContextId primary,
                                       final ContextId secondary,
                                       final ContextId source) {
    if (target.isProt()) {
      // Rows naming the target are pointed at whichever of primary and secondary is not the
      // source. source is compared by identity, so any source other than the primary instance
      // picks primary.
      if (source == primary) {
        replaceRef(target, secondary);
      }
      else {
        replaceRef(target, primary);
      }
    }
  }

  public final void onReset(final ContextId context) {
    setRefValue(context, IntHolder.ZERO);
  }

  private void replaceRef(final ContextId variable,
                          final ContextId macro) {
    for (int n = 0; n < this.table.getRowCount(); ++n) {
      // Matching uses reference identity, not equals, and every matching row is rewritten, not
      // just the first.
      if (this.table.getValue(n,
                              ConnectionMonitor.portColumn) == variable) {
        this.table.setValue(n, ConnectionMonitor.portColumn, macro);
      }
    }
  }

  /**
   * Sets the fixed column of every row whose port is exactly this instance to the given value.
   */
  private void setRefValue(final ContextId variable,
                           final IntHolder _null) {
    for (int n = 0; n < this.table.getRowCount(); ++n) {
      if (this.table.getValue(n,
                              ConnectionMonitor.portColumn) == variable) {
        this.table.setValue(n, ConnectionMonitor.fixedColumn, _null);
      }
    }
  }

  public final Observable[] getDescriptors() {
    Observable[] arrayOfObservable = new Observable[1];


    arrayOfObservable[0] = this.table;

    return arrayOfObservable;
  }
}
