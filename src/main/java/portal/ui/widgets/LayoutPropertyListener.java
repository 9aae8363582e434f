/*
 * Relays any bean property change to the GroupedGridLayout, so that it lays out its container
 * again.
 */
package portal.ui.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class LayoutPropertyListener
  implements PropertyChangeListener
{
  public final void propertyChange(PropertyChangeEvent event)
  {
    // While the layout has no container yet, changes are dropped rather than passing null to
    // layoutContainer.
    if (container.container != null)
    {
      container.layoutContainer(this.container.container);
    }
  }
  
  LayoutPropertyListener(GroupedGridLayout layout)
  {
    container = layout;
  }
  
  private GroupedGridLayout container;
}
