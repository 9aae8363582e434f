package unnamed;

import portal.publishers.ValueTable;

final class StatusApplicability
  implements ObjectFilter
{

  StatusApplicability(MainMenuPanel mainmenupanel)
  {
  }

  public final boolean applies(Object obj) {
    Pair pair = (Pair)obj;
    // A null pair or a missing table passes rather than being rejected.
    if(pair == null || pair._x == null )
      return true;
    if(!PublisherConstants.secondaryPublisher.equals(pair._y))
      return true;
    LinkMedium medium = (LinkMedium)((ValueTable)pair._x).getValue(PublisherConstants.quantityPublisher);
    // An electrical medium, for example, is rejected even when isOpticalOrNotApplicable returns
    // false.
    return !medium.isOpticalOrNotApplicable() && (medium != LinkMedium.unknownMedium & medium != LinkMedium.electrical);
  }
}
