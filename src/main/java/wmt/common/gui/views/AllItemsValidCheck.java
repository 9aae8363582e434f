/*
 * Evaluator that answers true when any context in the owner's licence info is not licensed, and
 * false when all are licensed.
 */
package wmt.common.gui.views;

import java.util.Iterator;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

import wmt.common.framework.ContextId;

final class AllItemsValidCheck
  implements Evaluator2
{
  private ActivationPanel owner;

  AllItemsValidCheck(ActivationPanel activationPanel)
  {
    this.owner = activationPanel;
  }

  public final Object evaluate(ValueSource2[] sources)
  {
    Iterator iterator = this.owner.licenseInfo.getContexts().iterator();
    while (iterator.hasNext())
    {
      ContextId context = (ContextId)iterator.next();
      // Stops at the first unlicensed context; an empty context set reaches the end and gives
      // false.
      if (!this.owner.licenseInfo.getLicense(context).isLicensed())
        return CalendarFormatter.toBoolean(true);
    }
    return CalendarFormatter.toBoolean(false);
  }
}
