/*
 * When the rx frequency column is set to the default link speed, it supplies an override row that
 * sets rx insertion loss to zero. Any other column or value gives null.
 */
package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.RowMap;

import unnamed.LinkSpeed;
import unnamed.RowOverrideSource;

import unnamed.IntHolder;
import syviza.definition.MibDefinitions;

final class Gev3RowOverride
  implements RowOverrideSource
{
  public final RowMap getRowOverride(Column column, Object value)
  {
    return (column.equals(MibDefinitions.rxFrequency)) && (LinkSpeed.DEFAULT.equals(value)) ? new RowMap(MibDefinitions.rxInsertionLoss, IntHolder.ZERO) : null;
  }
}
