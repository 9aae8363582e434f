/*
 * Builds a new channel operation for each scope it is given.
 */
package unnamed;

import portal.config.ethernet.ce.PortConfigFactory2;
import portal.config.ethernet.ce.PortRangeConfig;
import portal.publishers.Operation;
import syviza.definition.MibDefinitions;

/** Creates the channel operation for a scope. */
final class ChannelPublisherFactory implements BridgeFactory
{
  public final Operation create(Scope context)
  {
    // Every argument is looked up from the same scope: the channel and port keys, a port key table
    // that covers the dpp_channel and channel connectors, the port config table, the first channel
    // definition, and the operands.
    return new EthernetPortBuilder(
      SynchChannels.channelKey(context),
      PortConfigFactory2.createConnectorSource(context, ConnectorType.dpp_channel, ConnectorType.channel),
      SynchChannels.portKey(context),
      PortConfigFactory2.getPortConfigTable(context),
      context.queryFirst(MibDefinitions.channelDefinition),
      PortConfigPublisher.getOperand(context),
      PortRangeConfig.createWrappedKeySource(context),
      PortConfigPublisher.createOperand(context)
      );
  }
}
