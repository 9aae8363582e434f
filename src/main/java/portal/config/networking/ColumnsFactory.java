/*
 * Builds the column view behind the trap destinations table. It wraps the scope's trap destination
 * columns in an override table and adds computed IP address, UDP port and enabled columns. It then
 * returns a filtered proxy over that table.
 */
package portal.config.networking;

import portal.publishers.ColumnFilterOperator;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;

import unnamed.BooleanNegator;
import unnamed.ItemType;
import unnamed.Scope;

import syviza.definition.Tables.TrapDestinations;

public final class ColumnsFactory
{
  private static Class trapDestinationsType;
  private static Class columnsType;

  public static TrapDestinationsColumns createColumns(Scope scope)
  {
    // The element class is taken once from an empty array's component type and cached in a static
    // field for later calls.
    if(trapDestinationsType == null) {
      TrapDestinations[] array = new TrapDestinations[0];
      trapDestinationsType = array.getClass().getComponentType();
    }
    Table source = scope.findColumns(trapDestinationsType);
    OverrideTable table = new OverrideTable(source);
    if(columnsType == null) {
      TrapDestinationsColumns[] columns = new TrapDestinationsColumns[0];
      columnsType = columns.getClass().getComponentType();
    }
    TrapDestinationsColumns cols = (TrapDestinationsColumns) TableProxyHandler.newProxy(columnsType);
    // The IP and port columns both read and write the single element manager address cell, so an
    // edit to one keeps the other's part of that cell.
    table.putOverride(cols.destinationIpAddress(), new IpAddressCodec(cols));
    // enabled is derived from suspend through a negator, so each shows the opposite of the other.
    table.putDerived(cols.enabled(), cols.suspend(), new BooleanNegator());
    table.putOverride(cols.destinationUdpPort(), new PortCodec(cols));

    if(columnsType == null) {
      TrapDestinationsColumns[] columns = new TrapDestinationsColumns[0];
      columnsType = columns.getClass().getComponentType();
    }
    // The returned proxy filters the overridden table on the destination IP address column, given
    // ItemType.NONE and ItemType.DEFAULT.
    return (TrapDestinationsColumns) ColumnFilterOperator.filterBetween(columnsType, table, cols.destinationIpAddress(), ItemType.NONE, ItemType.DEFAULT);
  }
}
