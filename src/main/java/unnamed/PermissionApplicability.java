/*
 * Filter on a Pair of a ValueTable and a publisher key: it passes when the table's flag is set, or
 * when the key is the default publisher and the table's default flag is set.
 */
package unnamed;

import portal.publishers.ValueTable;

final class PermissionApplicability
  implements ObjectFilter
{

  PermissionApplicability(MainMenuPanel mainmenupanel)
  {
  }

  public final boolean applies(Object obj) {
    Pair pair = (Pair)obj;
    if(((Boolean)((ValueTable)pair._x).getValue(PublisherConstants.flagPublisher)).booleanValue())
      return true;
    return ProtocolPublishers.defaultPublisher.equals(pair._y) && ((Boolean)((ValueTable)pair._x).getValue(PublisherConstants.defaultFlagPublisher)).booleanValue();
  }
}
