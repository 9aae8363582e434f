/*
 * Refresh callback that passes a source's state to a StatusLabelPanel. It calls showNoStatus when
 * the source has no value, and otherwise showStatus with the value cast to EnumBase.
 */
package portal.ui.widgets;

import unnamed.EnumBase;
import unnamed.Refreshable3;

final class SelectionUpdater
  implements Refreshable3
{
  public final void getSources()
  {
    if (!source.hasValue()) {
      StatusLabelPanel.showNoStatus(target);
    } else {
      StatusLabelPanel.showStatus(target, (EnumBase)source.getValue());
    }
  }
  
  SelectionUpdater(StatusLabelPanel panel, portal.publishers.ValueSource2 source)
  {
    target = panel;
    this.source = source;
  }
  
  private StatusLabelPanel target;
  private portal.publishers.ValueSource2 source;
}
