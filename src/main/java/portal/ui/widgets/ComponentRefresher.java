/*
 * Forwards each getSources call to the refresh method of the widget given at construction.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class ComponentRefresher
  implements Refreshable3
{
  ComponentRefresher(BooleanToggleWidget widget)
  {
    this.owner = widget;
  }

  public final void getSources()
  {
    this.owner.refresh();
  }

  private BooleanToggleWidget owner;
}
