package portal.config.dac.smx;

import portal.publishers.TableColumns;

/**
 * The Ethernet mapping table of the DAC SMX configuration, loaded with the other DAC SMX tables.
 */
public interface DacSmxEthernetMappingColumns extends TableColumns {
}
