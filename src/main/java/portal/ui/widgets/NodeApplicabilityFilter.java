/*
 * Object filter that accepts only Slot objects whose isDppChannelKind holds. The three-argument
 * constructor also binds a ConditionalAction for the given value, component and refreshable
 * through a new ShowingBinder.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.ObjectFilter;
import unnamed.Refreshable3;
import unnamed.Slot;

public class NodeApplicabilityFilter
  implements ObjectFilter
{
  public NodeApplicabilityFilter() {}
  
  public final boolean applies(Object object)
  {
    // A non-Slot object throws ClassCastException here; SelectionTreeWidget.expandMatching catches
    // that and moves on.
    Slot n = (Slot)object;
    
    return n.isDppChannelKind();
  }
  
  public NodeApplicabilityFilter(portal.publishers.ValueSource2 refreshableValue, JComponent component, Refreshable3 refreshable)
  {
    new ShowingBinder().bind(refreshableValue, component, new ConditionalAction(this, refreshableValue, refreshable));
  }
}
