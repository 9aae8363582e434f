/*
 * Forwards each getSources call to the picker's syncSelection.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class RefreshUpdater2
  implements Refreshable3
{
  RefreshUpdater2(RangedNumberPicker picker)
  {
    this.owner = picker;
  }

  public final void getSources() {
    this.owner.syncSelection();
  }

  private RangedNumberPicker owner;
}
