/*
 * Builds a Tables.DacPluginConfTable view for a scope by wrapping a DerivedTable in a proxy that
 * implements the table interface; the DerivedTable is fed by the scope's columns for that table
 * type and by the scope's SignalSource.
 */
package unnamed;

import syviza.definition.Tables;
import syviza.definition.Tables.DacPluginConfTable;

/**
 * creates dac config
 */
public final class DacPluginConfLoader {
  public static Tables.DacPluginConfTable getDacPluginConf( final Scope scope ) {
    portal.publishers.DerivedTable derivedTable =
    new portal.publishers.DerivedTable
    (
      scope.findColumns( Tables.DacPluginConfTable.class ),
      SignalSource.filteredSource( scope )
    );
    return (Tables.DacPluginConfTable) portal.publishers.TableProxyHandler.createProxy( derivedTable, Tables.DacPluginConfTable.class );
  }
}
