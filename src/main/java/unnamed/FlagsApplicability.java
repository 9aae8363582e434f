/*
 * Table filter that accepts a row only when its slot is a port and the row's link medium reports
 * itself available.
 */
package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

final class FlagsApplicability
  implements TableFilter
{

  FlagsApplicability(MainMenuPanel mainmenupanel)
  {
  }

  public final boolean applies(ValueTable valuetable) {
    Slot slot = (Slot)valuetable.getValue(PublisherConstants.slotPublisher);
    // For non-port slots, && skips the medium lookup and its cast entirely.
    return slot.isPort() && ((LinkMedium)valuetable.getValue(PublisherConstants.quantityPublisher)).isAvailable();
  }
}
