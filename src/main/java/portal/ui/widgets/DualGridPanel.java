/*
 * Builds a panel from two ComponentFactory grids that share one GroupedGridLayout, and fills them
 * according to scope and view mode. populate clears both maps first. For a multi scope in SPLIT
 * mode, it fills the upper grid from the first sub-scope and the lower grid from the second, then
 * passes true to setMaps. In every other case it fills only the upper grid from the whole scope
 * and passes false, along with the empty lower map.
 */
package portal.ui.widgets;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import unnamed.CapabilityMatch;
import unnamed.RequestCriteria;
import unnamed.Scope;

import wmt.common.framework.ViewMode;

public final class DualGridPanel
{
  public DualGridPanel(ValueProvider factory)
  {
    // Two calls to getValue supply the upper and lower grids.
    this.upperGrid = factory.getValue();
    this.lowerGrid = factory.getValue();
    this.upperGrid.layout(this.panel, new RequestCriteria(2));
    this.lowerGrid.layout(this.panel, new RequestCriteria(3));
  }
  
  public final void populate(Scope scope, CapabilityMatch match, ViewMode mode)
  {
    this.upperMap.clear();
    this.lowerMap.clear();
    if (scope.isMulti())
    {
      if (mode == ViewMode.SPLIT)
      {
        this.upperGrid.populate(scope.firstScope(), match, this.upperMap);
        this.lowerGrid.populate(scope.secondScope(), match, this.lowerMap);
        this.layout.setMaps(true, this.upperMap, this.lowerMap);
      }
      else
      {
        this.upperGrid.populate(scope, match, this.upperMap);
        this.layout.setMaps(false, this.upperMap, this.lowerMap);
      }
    }
    else
    {
      this.upperGrid.populate(scope, match, this.upperMap);
      this.layout.setMaps(false, this.upperMap, this.lowerMap);
    }
  }
  
  public final JPanel getPanel()
  {
    return this.panel;
  }
  
  private final ComponentFactory upperGrid;
  private final ComponentFactory lowerGrid;
  private final GroupedGridLayout layout = new GroupedGridLayout(6, 6);
  /**
   * Field initialisers run in the order they are written, so layout must be declared before panel;
   * otherwise the panel would be built with a null layout.
   */
  private final JPanel panel = new JPanel(this.layout);
  private final Map upperMap = new HashMap();
  private final Map lowerMap = new HashMap();
}
