package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * The largest ethernet slot of each channel in the channel table: one slot definition a share of
 * the alarm stream's distribution, in row order, sized through the converter the outputs give.
 * The result is read only, so inverse leaves the operands as they are.
 */
final class ChannelOperation implements Operation {
    private final MutableTable table;
    private final ValueSource2 alarms;
    private final ValueSource2 outputs;
    private final ValueSource2 averages;

    ChannelOperation(MutableTable table, ValueSource2 alarms, ValueSource2 outputs, ValueSource2 averages) {
        this.table = table;
        this.alarms = alarms;
        this.outputs = outputs;
        this.averages = averages;
    }

    public final Object operate() {
        List slots = new ArrayList();
        Object shares = alarms.getValue();
        Object converter = outputs.getValue();
        if (!(shares instanceof List) || !(converter instanceof DataWrapper))
            return slots;
        List list = (List) shares;
        // One slot for each row of the channel table that has a share.
        int rows = Math.min(list.size(), table.getRowCount());
        for (int i = 0; i < rows; i++) {
            long size = ((Number) list.get(i)).longValue();
            slots.add(new SlotDefinition(ChannelType2.fromIndex(i), new Pair(PortType.ethernet, ConnectionSize.createEthernet((DataWrapper) converter, size))));
        }
        return slots;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] {table, alarms, outputs, averages};
    }

    public final void inverse(Object edited) {
    }
}
