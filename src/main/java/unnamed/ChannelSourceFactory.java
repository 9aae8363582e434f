/*
 * Builds a channel operation for a scope from the scope's channel table and the alarm, output and
 * average streams of its sensor publishers.
 */
package unnamed;

import portal.publishers.Operation;

final class ChannelSourceFactory implements BridgeFactory {

    public final Operation create(Scope nmsScope) {
        SensorPublisherSet publishers = SensorPublisherSet.create(nmsScope);
        return new ChannelOperation(SynchChannels.createTable(nmsScope), publishers.getAlarmStream(),
                publishers.getOutputs(), publishers.getAverageStream());
    }
}
