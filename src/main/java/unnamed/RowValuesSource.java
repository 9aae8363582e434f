/*
 * Supplies the choices offered for row j of the owner's toolbar items, chosen from that row's link
 * medium.
 */
package unnamed;

import java.util.List;

import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

final class RowValuesSource
  implements LinkMode
{

  RowValuesSource(MainMenuPanel mainmenupanel, ValueSource2 publishedvalue)
  {
    owner = mainmenupanel;
    valueSource = publishedvalue;
  }

  public final Object[] getValues(int i, int j) {
    List list = owner.toolbar.getItems();
    // A missing list, or a row index past its end, gives an empty choice array; the column index i
    // is never used.
    if(list == null || list.size() <= j)
      return new Object[0];
    RowMap rowmap = (RowMap)list.get(j);
    LinkMedium medium = (LinkMedium)rowmap.get(PublisherConstants.quantityPublisher);
    // An unknown medium falls back to the Ethernet options for the integer held by the value
    // source; any other medium supplies its own allowed modes.
    if(medium.equals(LinkMedium.unknownMedium)) {
      int k = ((IntHolder)valueSource.getValue()).intValue();
      return EthernetDuplexSpeed.getOptions(k);
    }
    return medium.getAllowedModes();
  }

  private MainMenuPanel owner;
  private ValueSource2 valueSource;
}
