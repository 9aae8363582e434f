package portal.config.ethernet.ce;

import syviza.definition.Tables$CePortConfigL1La;

/**
 * Port key columns combined with the L1 LA port configuration table.
 */
public interface CePortAndChannelTable$L1LAPortsTable extends CePortAndChannelTable$PortKeyTable, Tables$CePortConfigL1La {
}
