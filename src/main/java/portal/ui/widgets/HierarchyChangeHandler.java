/*
 * Reacts to Swing hierarchy events for one component by asking the owning HierarchyWatcher to run
 * watchAncestors again with the stored publisher and component. Only HIERARCHY_CHANGED events do
 * this; all other hierarchy event IDs are ignored.
 */
package portal.ui.widgets;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JComponent;

final class HierarchyChangeHandler
  implements HierarchyListener
{
  public final void hierarchyChanged(HierarchyEvent event)
  {
    if (event.getID() == HierarchyEvent.HIERARCHY_CHANGED)
    {
      owner.watchAncestors(publisher, component);
    }
  }
  
  HierarchyChangeHandler(HierarchyWatcher watcher, portal.publishers.ValueSource2 publisher, JComponent component)
  {
    owner = watcher;
    this.publisher = publisher;
    this.component = component;
  }
  
  private HierarchyWatcher owner;
  private portal.publishers.ValueSource2 publisher;
  private JComponent component;
}
