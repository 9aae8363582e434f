/*
 * Forwards each getSources call to RangedNumberPicker.refreshItems for the picker given at
 * construction.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class CommitUpdater
  implements Refreshable3
{
  CommitUpdater(RangedNumberPicker picker)
  {
    this.owner = picker;
  }

  public final void getSources() {
    RangedNumberPicker.refreshItems(this.owner);
  }

  private RangedNumberPicker owner;
}
