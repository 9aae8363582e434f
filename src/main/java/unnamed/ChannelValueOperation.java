/*
 * Converts between a table of per-channel indices and a list of per-channel values in both
 * directions. operate reads the table and, depending on the device entry and the protection mode,
 * returns one value per row from the device or the link rate, or a single value for the protection
 * index. inverse takes a list with one value per row and writes back to each row the
 * DppPanel.ceilDivide result of either the device timestamp or the link rate's total rate with
 * that value. getOperands exposes the five publishers the result depends on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.InvertibleOperation;
import portal.publishers.MinimumSizeTable;
import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.LinkRate;
import syviza.definition.DeviceEntry;

/**
 * Maps a table of channels to an unmodifiable list of per-channel values and
 * back.
 */
final class ChannelValueOperation implements InvertibleOperation
{
    /**
     * Publisher of the LinkRate, used for per-index rates in operate and for the total rate in
     * inverse.
     */
    private final ValueSource2 valueSource;
    private final Table channelSet;
    /**
     * Device entry, protection mode and protection index publishers, which pick the branch that
     * operate and inverse take.
     */
    private final ValueSource2 secondSource, enableSource, indexSource;
    private ValueSource2[] operands;

    /**
     * @param linkRate      publisher of the {@link LinkRate}.
     * @param channelSet    table of channels.
     * @param configuration publisher of the {@link DeviceEntry}.
     * @param enableSource  publisher of the {@link ProtectionMode}.
     * @param indexSource   publisher of the index used when the protection mode
     *                      is enabled.
     */
    public ChannelValueOperation(ValueSource2 linkRate,
                                 Table channelSet, ValueSource2 configuration,
                                 ValueSource2 enableSource, ValueSource2 indexSource)
    {
        this.valueSource = linkRate;
        this.channelSet = channelSet;
        this.secondSource = configuration;
        this.enableSource = enableSource;
        this.indexSource = indexSource;

        // Built once, with the channel table wrapped in a MinimumSizeTable with 0; getOperands
        // returns this same array on every call.
        this.operands = new ValueSource2[]{this.valueSource, new MinimumSizeTable(this.channelSet, 0),
                this.secondSource, this.enableSource, this.indexSource};
    }

    /**
     * Builds one value per table row by passing the row's primary-definition index to
     * LinkRate.rateFor; for example, rows holding 3 and 5 give rateFor(3) and rateFor(5), in row
     * order.
     */
    private ArrayList collectValues()
    {
        ArrayList values = new ArrayList();
        for (int i = 0; i < this.channelSet.getRowCount(); i++) {
            IntHolder channelIndex = (IntHolder) this.channelSet
                    .getValue(i, SensorPublisherSet.primaryDefinition);
            // A missing index trips the assertion when assertions are enabled; otherwise the row
            // still gets a 0 entry, so the list keeps exactly one element per row.
            if (channelIndex == null) {
                assert false;
                values.add(RankTable.valueOf(0L));

                continue;

            }

            values.add(RankTable
                    .valueOf(((LinkRate) this.valueSource.getValue())
                            .rateFor(channelIndex.intValue())));
        }

        return values;
    }

    private int getChannelCount()
    {
        return this.channelSet.getRowCount();
    }

    // Implementation of InvertibleOperation

    @Override
    public void inverse(Object other)
    {
        List argument = (List) other;

        // Elements map to rows by position, so the sizes must match; for example, 3 values for a
        // 4-row table are rejected before any row is written.
        if (argument.size() != getChannelCount()) {
            throw new IllegalArgumentException(
                    "incorect number of channels "
                            + argument.size()
                            + " should be "
                            + getChannelCount());
        }

        int index = 0;

        // An active device entry makes the device timestamp the numerator for every row; otherwise
        // the link rate's getRate is used.
        if (DeviceInfo.isActive((DeviceEntry) this.secondSource.getValue())) {
            DeviceEntry device = (DeviceEntry) this.secondSource.getValue();
            for (long value : (List<Long>) argument) {
                // index++ pairs the n-th list element with row n, so the list order must follow
                // the table's row order.
                this.channelSet.setValue(index++,
                        SensorPublisherSet.primaryDefinition,
                        new IntHolder(
                                DppPanel.ceilDivide(DeviceInfo.getTimestamp(device), value)));
            }
        } else {
            for (long value : (List<Long>) argument) {
                this.channelSet.setValue(
                        index++,
                        SensorPublisherSet.primaryDefinition,
                        new IntHolder(
                                DppPanel.ceilDivide(
                                        ((LinkRate) this.valueSource.getValue()).getRate(),
                                        value)));
            }
        }

    }

    @Override
    public Object operate()
    {
        ArrayList values;
        // The cases are checked in order: an active device entry first, then an enabled protection
        // mode, and otherwise the plain per-row rates.
        if (DeviceInfo.isActive((DeviceEntry) this.secondSource.getValue())) {
            values = new ArrayList();
            DeviceEntry device = (DeviceEntry) this.secondSource
                    .getValue();
            for (int i = 0; i < this.channelSet.getRowCount(); i++) {
                // In the device branch, each row's index is looked up through
                // DeviceInfo.getValueAt instead of the link rate.
                values.add(RankTable
                        .valueOf(DeviceInfo.getValueAt(
                                device,
                                ((IntHolder) this.channelSet
                                        .getValue(i, SensorPublisherSet.primaryDefinition))
                                        .intValue())));
            }
        } else if (((ProtectionMode) this.enableSource.getValue()).isEnabled()) {
            // Only one element is produced, whatever the row count, so in this mode the result
            // size equals the table's row count only when the table has one row.
            values = new ArrayList();
            values.add(RankTable
                    .valueOf(((LinkRate) this.valueSource.getValue())
                            .rateFor(((IntHolder) this.indexSource.getValue()).intValue())));
        } else {
            values = collectValues();
        }

        // Wrapped so that callers cannot change the returned list.
        return Collections.unmodifiableList(values);
    }

    @Override
    public PublishedValue2[] getOperands()
    {
        return this.operands;
    }
}
