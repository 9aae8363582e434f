package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ContextId;

/**
 * The channel bounds of the scope's context: the upper port of each of its channels (first port
 * plus the ports the channel allows, less one), in the order of their first ports, under the
 * context's id. Channel rows without a first port are left out.
 */
final class RankSource {
    private RankSource() {
    }

    static ValueSource2 create(Scope scope) {
        Table channels = scope.queryList(MibDefinitions.channelStart, MibDefinitions.channelLimit);
        return new FunctionPublisher(new BoundsFunction(scope.getTarget().getId(), channels), channels);
    }

    /** Builds the bounds list of the context from its channel rows. */
    private static final class BoundsFunction implements Evaluator2 {
        private final ContextId context;
        private final Table channels;

        BoundsFunction(ContextId context, Table channels) {
            this.context = context;
            this.channels = channels;
        }

        public final Object evaluate(ValueSource2[] sources) {
            TreeMap upperByStart = new TreeMap();
            for (int row = 0; row < channels.getRowCount(); row++) {
                IntHolder start = (IntHolder) channels.getValue(row, MibDefinitions.channelStart);
                if (start == null) {
                    continue;
                }
                IntHolder limit = (IntHolder) channels.getValue(row, MibDefinitions.channelLimit);
                int count = limit == null ? 0 : limit.intValue();
                upperByStart.put(Integer.valueOf(start.intValue()),
                        Integer.valueOf(start.intValue() + count - 1));
            }
            int[] bounds = new int[upperByStart.size()];
            int i = 0;
            for (Iterator it = upperByStart.values().iterator(); it.hasNext(); i++) {
                bounds[i] = ((Integer) it.next()).intValue();
            }
            Map result = new HashMap();
            result.put(context, new IntList(bounds));
            return result;
        }
    }
}
