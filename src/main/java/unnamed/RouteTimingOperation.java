package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * The capacity of each channel of the scope's context, by channel kind: the channel's bandwidth,
 * or -1 where the channel reports none, which counts as no limit.
 */
final class RouteTimingOperation {
    private RouteTimingOperation() {
    }

    static ValueSource2 create(Scope scope) {
        Table channels = scope.queryList(MibDefinitions.channelId, MibDefinitions.channelBandwidth);
        return new FunctionPublisher(new CapacityFunction(channels), channels);
    }

    /** Reads the bandwidth of each channel row under its channel kind. */
    private static final class CapacityFunction implements Evaluator2 {
        private final Table channels;

        CapacityFunction(Table channels) {
            this.channels = channels;
        }

        public final Object evaluate(ValueSource2[] sources) {
            Map result = new HashMap();
            for (int row = 0; row < channels.getRowCount(); row++) {
                IntHolder id = (IntHolder) channels.getValue(row, MibDefinitions.channelId);
                if (id == null) {
                    continue;
                }
                IntHolder bandwidth = (IntHolder) channels.getValue(row, MibDefinitions.channelBandwidth);
                result.put(ChannelType2.SUBCONNECTABLE.lookupOrFallback(id.intValue()),
                        RankTable.valueOf(bandwidth == null ? -1L : bandwidth.longValue()));
            }
            return result;
        }
    }
}
