/*
 * Supplies the slots of a ViewModelSet. Nearly every getter builds a new WeightedSum over one or
 * more ProtocolParameterSet, ReadingErrorCodes or PortStatsModel sources, so callers never share
 * an instance. Slot B wraps this set in a SecondsMetric, and the slot config comes from a new
 * StartDateReader. The component set and slots C and D are null.
 */
package unnamed;

import wmt.common.components.ChartRenderer;
import wmt.common.sensormodels.PortStatsModel;
import wmt.common.sensormodels.ProtocolParameterSet;
import wmt.common.sensormodels.ReadingErrorCodes;

public final class SensorModelFactory2 implements ViewModelSet {
    public final CalendarProvider getSlotConfig() {
        return new StartDateReader();
    }

    /**
     * Puts the span and filter sources in one array and passes 0.008. Slot R is the only other
     * slot given that argument, and it uses it with its single marker source.
     */
    public final SeriesSource getSlotF() {
        return new WeightedSum(new Object[]{ProtocolParameterSet.sourceSpan, ProtocolParameterSet.sourceFilter}, 0.008D);
    }

    public final SeriesSource getSlotG() {
        return new WeightedSum(ProtocolParameterSet.sourceLimit);
    }

    public final SeriesSource getSlotH() {
        return new WeightedSum(ProtocolParameterSet.sourceCount);
    }

    public final SeriesSource getSlotI() {
        return new WeightedSum(ProtocolParameterSet.sourceFlag);
    }

    public final SeriesSource getSlotJ() {
        return new WeightedSum(ProtocolParameterSet.sourceRate);
    }

    public final SeriesSource getSlotK() {
        return new WeightedSum(ProtocolParameterSet.sourceOffset);
    }

    public final SeriesSource getSlotL() {
        return new WeightedSum(ProtocolParameterSet.sourceMode);
    }

    public final SeriesSource getSlotM() {
        return new WeightedSum(ProtocolParameterSet.sourceGain);
    }

    /**
     * Slots N and O take error codes 3 and 2 from ReadingErrorCodes rather than a protocol
     * parameter.
     */
    public final SeriesSource getSlotN() {
        return new WeightedSum(ReadingErrorCodes.errorCode3NoFlag);
    }

    public final SeriesSource getSlotO() {
        return new WeightedSum(ReadingErrorCodes.errorCode2NoFlag);
    }

    public final SeriesSource getSlotP() {
        return new WeightedSum(ProtocolParameterSet.sourceDivider);
    }

    /**
     * Eight sources in one series. Offset, mode, gain, rate and divider are also each given alone,
     * by slots K, L, M, J and P.
     */
    public final SeriesSource getSlotQ() {
        return new WeightedSum(new Object[]{ProtocolParameterSet.sourceOffset, ProtocolParameterSet.sourceMode, ProtocolParameterSet.sourceGain, ProtocolParameterSet.sourceSelect, ProtocolParameterSet.sourceRate, ProtocolParameterSet.sourceDivider, ProtocolParameterSet.sourceStatus, ProtocolParameterSet.sourceBias});
    }

    public final SeriesSource getSlotR() {
        return new WeightedSum(ProtocolParameterSet.sourceMarker, 0.008D);
    }

    public final SeriesSource getSlotS() {
        return new WeightedSum(ProtocolParameterSet.sourceReset);
    }

    public final SeriesSource getSlotT() {
        return new WeightedSum(ProtocolParameterSet.sourceEnable);
    }

    public final SeriesSource getSlotU() {
        return new WeightedSum(ProtocolParameterSet.sourceHold);
    }

    /**
     * The PortStatsModel summary comes first, followed by channel slots 0 through 7 in order.
     */
    public final SeriesSource getSlotV() {
        return new WeightedSum(new Object[]{PortStatsModel.summary, ProtocolParameterSet.channelSlot0, ProtocolParameterSet.channelSlot1, ProtocolParameterSet.channelSlot2, ProtocolParameterSet.channelSlot3, ProtocolParameterSet.channelSlot4, ProtocolParameterSet.channelSlot5, ProtocolParameterSet.channelSlot6, ProtocolParameterSet.channelSlot7});
    }

    /**
     * Priority, timeout and alarm together; slot X repeats priority alone.
     */
    public final SeriesSource getSlotW() {
        return new WeightedSum(new Object[]{ProtocolParameterSet.sourcePriority, ProtocolParameterSet.sourceTimeout, ProtocolParameterSet.sourceAlarm});
    }

    public final SeriesSource getSlotX() {
        return new WeightedSum(ProtocolParameterSet.sourcePriority);
    }

    /**
     * Returns null, as do slots C and D.
     */
    public final ChartRenderer getComponentSet() {
        return null;
    }

    /**
     * The only slot built from this set itself rather than from fixed sources.
     */
    public final SeriesSource getSlotB() {
        return new SecondsMetric(this);
    }

    public final SeriesSource getSlotC() {
        return null;
    }

    public final SeriesSource getSlotD() {
        return null;
    }
}
