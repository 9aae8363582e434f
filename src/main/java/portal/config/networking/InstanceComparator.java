/*
 * Treats two rows as the same destination when their instance values are equal; the one-row test
 * always rejects, and the filter reports itself empty.
 */
package portal.config.networking;

import portal.publishers.RowMap;

import unnamed.DottedValue;
import unnamed.PortalFilter2;

final class InstanceComparator implements PortalFilter2
{
  private TrapDestinationsPanel panel;

  InstanceComparator(TrapDestinationsPanel panel) {
    this.panel = panel;
  }
  public final boolean accepts(RowMap current)
  {
    return false;
  }

  public final boolean isEmpty()
  {
    return true;
  }

  public final boolean accepts(RowMap next,
                                  RowMap current)
  {
    // The instance column is reached through the panel's columns field, so the panel must have
    // assigned that field before rows are compared.
    return (((DottedValue) next.get(panel.columns.instance())).equals(current.get(panel.columns.instance())));
  }
}
