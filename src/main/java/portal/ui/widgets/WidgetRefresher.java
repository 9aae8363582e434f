/*
 * Refresh callback for an OptionGroupPanel that runs the doRebuildButtons, doSelectCurrent and doUpdateButtons
 * steps, in that order. It does so only once the panel's source holder yields a source that has a
 * value and the primary source also has a value.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class WidgetRefresher
  implements Refreshable3
{
  public final void getSources()
  {
    // The holder's value is cast and queried, so it must be a ValueSource2 whenever sourceHolder
    // is set.
    if ((owner.sourceHolder != null) && (((portal.publishers.ValueSource2)owner.sourceHolder.getValue()).hasValue()) && (owner.primarySource != null) && (owner.primarySource.hasValue()))
    {
      OptionGroupPanel.doRebuildButtons(owner);
      OptionGroupPanel.doSelectCurrent(owner);
      OptionGroupPanel.doUpdateButtons(owner);
    }
  }
  
  WidgetRefresher(OptionGroupPanel group)
  {
    owner = group;
  }
  
  private OptionGroupPanel owner;
}
