/*
 * Interface for a managed service with an expanded flag, a details object, and string labels set
 * and queried per record.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public interface ExpandableView extends ManagedService
{
  boolean isExpanded();
  
  void setExpanded(boolean expanded);
  
  RouteData getDetails();
  
  void setLabel(SortableRecord record, String label);
  
  boolean hasLabel(SortableRecord record, String label);
  
  SortableRecord[] getItems();
}
