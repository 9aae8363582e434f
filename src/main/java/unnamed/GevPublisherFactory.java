package unnamed;

import portal.config.ethernet.ce.PortConfigFactory2;
import portal.config.ethernet.ce.PortRangeConfig;
import portal.publishers.Operation;
import syviza.definition.MibDefinitions;

/**
 * Creates the port configuration operation of a scope: the Ethernet slots a port configuration
 * unit offers, one for each of its channels (its DPP and channel port rows, as the channel operation
 * of the same card counts them), sized from the circuits allocated on its channels.
 */
final class GevPublisherFactory implements BridgeFactory
{
    public final Operation create(Scope scope)
    {
        return new PortConfigPublisher(
            scope.getFramework(),
            SlotProtectionManager.getInstance(scope),
            SynchChannels.circuitTable(scope),
            ObjectBinding.createModeSource(scope),
            PortConfigFactory2.createConnectorSource(scope, ConnectorType.dpp_channel, ConnectorType.channel),
            PortConfigFactory2.getPortConfigTable(scope),
            scope.queryFirst(MibDefinitions.channelDefinition),
            SynchChannels.tdmCount(scope),
            PortRangeConfig.createWrappedKeySource(scope),
            PortConfigPublisher.createOperand(scope));
    }
}
