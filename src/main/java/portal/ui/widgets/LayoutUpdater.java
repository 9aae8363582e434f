/*
 * Refresh callback that makes the given GroupedGridLayout lay out again the container it currently
 * holds, each time getSources is called.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class LayoutUpdater
  implements Refreshable3
{
  public final void getSources()
  {
    container.layoutContainer(this.container.container);
  }
  
  LayoutUpdater(GroupedGridLayout layout)
  {
    container = layout;
  }
  
  private GroupedGridLayout container;
}
