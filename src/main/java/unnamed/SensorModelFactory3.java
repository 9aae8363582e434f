/*
 * Supplies series sources by slot. Most slots wrap one parameter field in a WeightedSum. Slots F
 * and R also pass a factor of 8.0E-3. Slots Q and W combine several fields in one WeightedSum.
 * Slot B wraps this factory in a MetricWrapper. Slots C and D and the component set return null,
 * so callers must handle null. Each non-null getter builds a new object on every call.
 */
package unnamed;

import wmt.common.components.ChartRenderer;
import wmt.common.sensormodels.ClockParameterSet;
import wmt.common.sensormodels.PortStatsModel;
import wmt.common.sensormodels.ReadingErrorCodes;

public final class SensorModelFactory3 implements ViewModelSet
{
    public final CalendarProvider getSlotConfig()
    {
        return new StartDateReader();
    }

    public final SeriesSource getSlotF() {
        // Only this slot and getSlotR pass a second, numeric argument to WeightedSum.
        return new WeightedSum(ClockParameterSet.protocolSetting, 8.0E-3D);
    }

    public final SeriesSource getSlotG()
    {
        return new WeightedSum(ClockParameterSet.modeSelect);
    }

    public final SeriesSource getSlotH()
    {
        return new WeightedSum(ClockParameterSet.addressSetting);
    }

    public final SeriesSource getSlotI()
    {
        return new WeightedSum(ClockParameterSet.modeStatus);
    }

    public final SeriesSource getSlotJ() {
        return new WeightedSum(ClockParameterSet.portSetting);
    }

    public final SeriesSource getSlotK()
    {
        return new WeightedSum(PortStatsModel.outBytes);
    }

    public final SeriesSource getSlotL() {
        return new WeightedSum(PortStatsModel.inBytes);
    }

    public final SeriesSource getSlotM() {
        return new WeightedSum(PortStatsModel.outFrames);
    }

    public final SeriesSource getSlotN() {
        return new WeightedSum(ReadingErrorCodes.errorCode3NoFlag);
    }

    public final SeriesSource getSlotO() {
        return new WeightedSum(ReadingErrorCodes.errorCode2NoFlag);
    }

    public final SeriesSource getSlotP() {
        return new WeightedSum(ReadingErrorCodes.errorCode4Alt);
    }

    public final SeriesSource getSlotQ() {
        // Combines the six port and error fields of slots K to P, plus errorCode1, which no single
        // slot offers.
        return new WeightedSum(new Object[] { PortStatsModel.outBytes, PortStatsModel.inBytes, PortStatsModel.outFrames, ReadingErrorCodes.errorCode3NoFlag, ReadingErrorCodes.errorCode2NoFlag, ReadingErrorCodes.errorCode4Alt, ReadingErrorCodes.errorCode1



        });
    }

    public final SeriesSource getSlotR()
    {
        return new WeightedSum(ClockParameterSet.resetSetting, 8.0E-3D);
    }

    public final SeriesSource getSlotS() {
        return new WeightedSum(ClockParameterSet.sentCounter);
    }

    public final SeriesSource getSlotT() {
        return new WeightedSum(ClockParameterSet.statusFlags);
    }

    public final SeriesSource getSlotU() {
        return new WeightedSum(ClockParameterSet.statusSetting);
    }

    public final SeriesSource getSlotV() {
        return new WeightedSum(PortStatsModel.summary);
    }

    public final SeriesSource getSlotW() {
        // Pairs description, which slot X also offers alone, with errorCode5.
        return new WeightedSum(new Object[] { PortStatsModel.description, ReadingErrorCodes.errorCode5


        });
    }

    public final SeriesSource getSlotX() {
        return new WeightedSum(PortStatsModel.description);
    }

    public final ChartRenderer getComponentSet() {
        return null;
    }

    public final SeriesSource getSlotB() {
        // The wrapper is handed this factory itself.
        return new MetricWrapper(this);
    }

    public final SeriesSource getSlotC() {
        return null;
    }

    public final SeriesSource getSlotD() {
        return null;
    }
}
