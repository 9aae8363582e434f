/*
 * Runs the same three OptionGroupPanel steps as WidgetRefresher, and under the same conditions,
 * but it also needs the secondary source to have a value. Once the steps are done it calls
 * updateEnabled, so enabling is recomputed after them.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class WidgetFullRefresher
  implements Refreshable3
{
  public final void getSources()
  {
    if ((owner.sourceHolder != null) && (((portal.publishers.ValueSource2)owner.sourceHolder.getValue()).hasValue()) && (owner.primarySource != null) && (owner.primarySource.hasValue()) && (owner.secondarySource != null) && (owner.secondarySource.hasValue()))
    {
      OptionGroupPanel.doRebuildButtons(owner);
      OptionGroupPanel.doSelectCurrent(owner);
      OptionGroupPanel.doUpdateButtons(owner);
      owner.updateEnabled();
    }
  }
  
  WidgetFullRefresher(OptionGroupPanel group)
  {
    owner = group;
  }
  
  private OptionGroupPanel owner;
}
