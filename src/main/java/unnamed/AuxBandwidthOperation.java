/*
 * Derives the aux slot definition from a channel table. It scans only rows whose category is
 * shared. For each side whose context passes isIduOrTerminal, it computes the last channel that
 * side uses and keeps the largest. The only operand is a published table over the channel table,
 * so each result comes from the whole table. A maximum of zero gives an unmapped slot with no aux
 * port size.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.PublishedTable2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class AuxBandwidthOperation implements Operation {

    private final MutableTable source;
    private ValueSource2[] operands;
    public static final BridgeFactory factory = new OperatorFactory();

    public AuxBandwidthOperation(MutableTable channels) {
        source = channels;
        operands = (new ValueSource2[] {
                new PublishedTable2(source)
        });
    }

    /**
     * The last channel of a side is its start plus that side's channel count minus one; for
     * example, start 3 with 4 channels gives 6.
     */
    private int computeSpan(int row, boolean first) {
        ObjectDef end = first ? MibDefinitions.firstChannelCount : MibDefinitions.secondChannelCount;
        int begin = ((IntHolder) source.getValue(row, MibDefinitions.channelStart)).intValue();
        int endPosition = ((IntHolder) source.getValue(row, end)).intValue();
        endPosition += begin;
        endPosition--;
        return endPosition;
    }

    /**
     * Writing back is ignored; the value is only derived.
     */
    public final void inverse(Object value) { }

    public final Object operate() {
        int maxChannel = 0;
        for (int row = 0; row < source.getRowCount(); row++) {
            if (source.getValue(row, SynchChannels.categoryColumn) != InterfaceType.SHARED) {
                continue;
            }
            if (((ContextId) source.getValue(row, ContextFactory.context1)).isIduOrTerminal()) {
                maxChannel = Math.max(maxChannel, computeSpan(row, true));
            }
            if (((ContextId) source.getValue(row, ContextFactory.context2)).isIduOrTerminal()) {
                maxChannel = Math.max(maxChannel, computeSpan(row, false));
            }
        }

        if (maxChannel > 0) {
            return new SlotDefinition(ChannelType2.UNMAPPED, Pair.create(PortType.aux,
                    ConnectionSize.createAux(maxChannel)));
        }

        return new SlotDefinition(ChannelType2.UNMAPPED);
    }

    public final PublishedValue2[] getOperands() {
        return operands;
    }
}
