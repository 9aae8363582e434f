/*
 * Refresh callback that passes a source's state to a StatusLabelPanel. It calls access$800 when
 * the source has no value, and otherwise access$900 with the value cast to EnumBase.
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
      StatusLabelPanel.access$800(target);
    } else {
      StatusLabelPanel.access$900(target, (EnumBase)source.getValue());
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
