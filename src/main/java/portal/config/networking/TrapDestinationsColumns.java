/*
 * Typed column handles for the trap destinations table, adding computed IP address, UDP port and
 * enabled columns to the inherited ones.
 */
package portal.config.networking;

import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;

import syviza.definition.Tables.TrapDestinations;

public interface TrapDestinationsColumns extends MutableTable, TrapDestinations
{
  PublishedRowNode destinationIpAddress();
  PublishedRowNode destinationUdpPort();
  PublishedRowNode enabled();
}
