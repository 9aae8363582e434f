/*
 * A published value whose isVisible always answers false; the picker passed in is not kept.
 */
package portal.ui.widgets;

import portal.publishers.PublishedValue;

final class DisabledPublisher
  extends PublishedValue
{
  DisabledPublisher(RangedNumberPicker picker)
  {
  }

  public final boolean isVisible()
  {
    return false;
  }
}
