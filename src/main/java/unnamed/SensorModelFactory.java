package unnamed;

import wmt.common.components.ChartRenderer;
import wmt.common.sensormodels.ClockParameterSet;
import wmt.common.sensormodels.FrameErrorCodes;
import wmt.common.sensormodels.ReadingErrorCodes;

/**
 * Each call builds a fresh model. The V, C and D slots, the component set and the chart renderer
 * are all null, so callers must be ready for null.
 */
public final class SensorModelFactory implements ViewModelSet {

   public final SensorState getSlotConfig() {
      return new DefaultSensorState();
   }

   public final ValueMetric getSlotF() {
      // The 0.008 factor is passed only to the protocol and reset settings.
      return new SensorModel(ClockParameterSet.protocolSetting, 0.008D);
   }

   public final ValueMetric getSlotG() {
      return new SensorModel(ClockParameterSet.modeSelect);
   }

   public final ValueMetric getSlotH() {
      return new SensorModel(ClockParameterSet.addressSetting);
   }

   public final ValueMetric getSlotI() {
      return new SensorModel(ClockParameterSet.modeStatus);
   }

   public final ValueMetric getSlotJ() {
      return new SensorModel(ClockParameterSet.portSetting);
   }

   public final ValueMetric getSlotK() {
      return new SensorModel(FrameErrorCodes.errorCode3);
   }

   public final ValueMetric getSlotL() {
      return new SensorModel(FrameErrorCodes.errorCode10);
   }

   public final ValueMetric getSlotM() {
      return new SensorModel(FrameErrorCodes.errorCode2);
   }

   public final ValueMetric getSlotN() {
      return new SensorModel(ReadingErrorCodes.errorCode3WithFlag);
   }

   public final ValueMetric getSlotO() {
      return new SensorModel(ReadingErrorCodes.errorCode2WithFlag);
   }

   public final ValueMetric getSlotP() {
      return new SensorModel(ReadingErrorCodes.errorCode4);
   }

   public final ValueMetric getSlotQ() {
      // Combined model over all the frame and reading error codes above, plus errorCode1, which
      // has no slot of its own.
      Object[] codes = new Object[]{FrameErrorCodes.errorCode3, FrameErrorCodes.errorCode10, FrameErrorCodes.errorCode2, ReadingErrorCodes.errorCode3WithFlag, ReadingErrorCodes.errorCode2WithFlag, ReadingErrorCodes.errorCode4, ReadingErrorCodes.errorCode1};
      return new SensorModel(codes);
   }

   public final ValueMetric getSlotR() {
      return new SensorModel(ClockParameterSet.resetSetting, 0.008D);
   }

   public final ValueMetric getSlotS() {
      return new SensorModel(ClockParameterSet.sentCounter);
   }

   public final ValueMetric getSlotT() {
      return new SensorModel(ClockParameterSet.statusFlags);
   }

   public final ValueMetric getSlotU() {
      return new SensorModel(ClockParameterSet.statusSetting);
   }

   public final ValueMetric getSlotV() {
      return null;
   }

   public final ValueMetric getSlotW() {
      // Wrapping errorCode19 in an array gives the list form of the constructor, unlike slot X.
      Object[] codes = new Object[]{FrameErrorCodes.errorCode19};
      return new SensorModel(codes);
   }

   public final ValueMetric getSlotX() {
      return new SensorModel(FrameErrorCodes.errorCode19);
   }

   public final ChartRenderer getComponentSet() {
      return null;
   }

   public final ValueMetric getSlotB() {
      // The provider is given this factory, so it can reach the other slots.
      return new ScaledValueProvider(this);
   }

   public final ValueMetric getSlotC() {
      return null;
   }

   public final ValueMetric getSlotD() {
      return null;
   }
}
