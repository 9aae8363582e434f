/*
 * Decides whether an attribute column applies to a row: when the row's slot is a channel, the
 * three flags checked below are excluded, and every other attribute applies.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueTable;

final class ApplicabilityFilter5 implements ObjectFilter
{
  ApplicabilityFilter5(SettingsPanel panel)
  {
  }

  public final boolean applies(Object object)
  {
    // The row of values sits in _x and the column in _y.
    Pair pair = (Pair)object;Column attribute = (Column)pair._y;ValueTable attributes = (ValueTable)pair._x;
    if (((Slot)attributes.getValue(ConfigPublisherModel.ifIndexFlag)).isChannel())
    {
      if ((ConfigPublisherModel.vlanPortModeFlag.equals(attribute)) || (ConfigPublisherModel.enabledFlag.equals(attribute)) || (ConfigPublisherModel.speedFlag.equals(attribute)))
        return false;
    }
    return true;
  }
}
