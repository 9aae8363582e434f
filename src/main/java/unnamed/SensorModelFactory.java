/*
 * Supplies the series source for each view slot, mostly a WeightedSum over one clock parameter or
 * error code. Slots F and R pass an extra argument of 0.008, and slot Q sums seven error codes.
 * Slot B wraps this factory in a ScaledValueProvider. Slots C, D and V and the component set
 * return null, so callers must handle missing sources. getSlotConfig hands out a new
 * DefaultSensorState on every call.
 */
package unnamed;

import wmt.common.components.ChartRenderer;
import wmt.common.sensormodels.ClockParameterSet;
import wmt.common.sensormodels.FrameErrorCodes;
import wmt.common.sensormodels.ReadingErrorCodes;

public final class SensorModelFactory implements ViewModelSet {

   public final SensorState getSlotConfig() {
      return new DefaultSensorState();
   }

   public final SeriesSource getSlotF() {
      return new WeightedSum(ClockParameterSet.protocolSetting, 0.008D);
   }

   public final SeriesSource getSlotG() {
      return new WeightedSum(ClockParameterSet.modeSelect);
   }

   public final SeriesSource getSlotH() {
      return new WeightedSum(ClockParameterSet.addressSetting);
   }

   public final SeriesSource getSlotI() {
      return new WeightedSum(ClockParameterSet.modeStatus);
   }

   public final SeriesSource getSlotJ() {
      return new WeightedSum(ClockParameterSet.portSetting);
   }

   public final SeriesSource getSlotK() {
      return new WeightedSum(FrameErrorCodes.errorCode3);
   }

   public final SeriesSource getSlotL() {
      return new WeightedSum(FrameErrorCodes.errorCode10);
   }

   public final SeriesSource getSlotM() {
      return new WeightedSum(FrameErrorCodes.errorCode2);
   }

   public final SeriesSource getSlotN() {
      return new WeightedSum(ReadingErrorCodes.errorCode3WithFlag);
   }

   public final SeriesSource getSlotO() {
      return new WeightedSum(ReadingErrorCodes.errorCode2WithFlag);
   }

   public final SeriesSource getSlotP() {
      return new WeightedSum(ReadingErrorCodes.errorCode4);
   }

   public final SeriesSource getSlotQ() {
      // Combined error total over three frame codes and four reading codes, including reading
      // errorCode1, which no single slot covers.
      Object[] codes = new Object[]{FrameErrorCodes.errorCode3, FrameErrorCodes.errorCode10, FrameErrorCodes.errorCode2, ReadingErrorCodes.errorCode3WithFlag, ReadingErrorCodes.errorCode2WithFlag, ReadingErrorCodes.errorCode4, ReadingErrorCodes.errorCode1};
      return new WeightedSum(codes);
   }

   public final SeriesSource getSlotR() {
      return new WeightedSum(ClockParameterSet.resetSetting, 0.008D);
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

   /**
    * Slot V has no source.
    */
   public final SeriesSource getSlotV() {
      return null;
   }

   /**
    * W passes the code inside a one-element array and X passes it directly; both cover only
    * errorCode19.
    */
   public final SeriesSource getSlotW() {
      Object[] codes = new Object[]{FrameErrorCodes.errorCode19};
      return new WeightedSum(codes);
   }

   public final SeriesSource getSlotX() {
      return new WeightedSum(FrameErrorCodes.errorCode19);
   }

   public final ChartRenderer getComponentSet() {
      return null;
   }

   /**
    * A new provider, built on this factory, is returned on every call.
    */
   public final SeriesSource getSlotB() {
      return new ScaledValueProvider(this);
   }

   public final SeriesSource getSlotC() {
      return null;
   }

   public final SeriesSource getSlotD() {
      return null;
   }
}
