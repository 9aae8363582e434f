/*
 * Holds one quarter-hour record for a DottedValue as a BindingSet of fields, each bound to a MIB
 * definition, and serves it as chart data by category. The two toggles supply validity flags, and
 * the date-time field gives the period start. getData packs the field values into a HighLowValue,
 * PeriodData or PeriodRslData, depending on the requested type. The categories come from a static
 * array on DataSensorModelGroup.
 */
package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.BindingSet;
import unnamed.BooleanSetting;
import unnamed.BoundedDoubleAttribute;
import unnamed.ManagedIntegerField;
import unnamed.DateTimeAttribute;
import unnamed.DottedValue;
import unnamed.StateListener2;
import unnamed.LocalizedText;
import unnamed.ValueSupplier3;

import wmt.common.components.HighLowValue;
import wmt.common.components.Model;
import wmt.common.components.ModelType;
import wmt.common.components.PeriodData;
import wmt.common.components.PeriodRslData;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DataSource;

import syviza.definition.MibDefinitions;

final class TimeRangeDataModel
  implements ValueSupplier3, DataSource
{
  /**
   * Every field is added here in construction order, and callers reach the set through getValue.
   */
  private final BindingSet group;
  /**
   * Bound to g826QHourInvalidEntry; its negation becomes the first validity flag of every model
   * that getData builds.
   */
  private BooleanSetting primaryToggle;
  /**
   * Bound to g826QHourInaccurateEntry; its negation is the second flag of the HighLowValue and
   * PeriodData results.
   */
  private BooleanSetting secondaryToggle;
  private DateTimeAttribute startTimeField;
  /**
   * Bound to g826QHourAvailableSeconds and passed as the first argument of PeriodData.
   */
  private ManagedIntegerField rangeMin;
  private ManagedIntegerField rangeMax;
  private ManagedIntegerField alarmLow;
  private ManagedIntegerField alarmHigh;
  private ManagedIntegerField warnLow;
  private ManagedIntegerField warnHigh;
  private BoundedDoubleAttribute scaleFactor;
  private ManagedIntegerField unsignedField;
  private BoundedDoubleAttribute minLevel;
  private BoundedDoubleAttribute midLevel;
  private BoundedDoubleAttribute maxLevel;
  private BoundedDoubleAttribute peakValue;
  private BoundedDoubleAttribute averageValue;
  private BoundedDoubleAttribute totalValue;

  public TimeRangeDataModel(DataSensorModelGroup paramDataSensorModelGroup, StateListener2 paramStateListener2, DottedValue paramDottedValue)
  {
    this.group = new BindingSet(paramStateListener2);

    // Labels come from LocalizedText joined with no arguments, and each field reads its value from
    // the shared DottedValue.
    this.primaryToggle = new BooleanSetting(LocalizedText.qhourInvalid.join(new String[0]), MibDefinitions.g826QHourInvalidEntry, paramDottedValue, false, true, false);

    this.group.add(this.primaryToggle);

    this.secondaryToggle = new BooleanSetting(LocalizedText.qhourInaccurate.join(new String[0]), MibDefinitions.g826QHourInaccurateEntry, paramDottedValue, false, true, false);

    this.group.add(this.secondaryToggle);

    this.startTimeField = new DateTimeAttribute(LocalizedText.qhourG826Time.join(new String[0]), MibDefinitions.g826QHourDateAndTime, paramDottedValue, paramDataSensorModelGroup.timeSource);

    // Read-only, and also the base from which getEndTime derives the end of the period.
    this.startTimeField.setReadOnly(true);

    this.group.add(this.startTimeField);

    // Every integer field is built with true as its last argument. getData reads each one with
    // get, except the frame-loss field, which it reads with getUnsigned.
    this.rangeMin = new ManagedIntegerField(LocalizedText.qhourG826AvailableSeconds.join(new String[0]), MibDefinitions.g826QHourAvailableSeconds, paramDottedValue, true);

    this.group.add(this.rangeMin);

    this.rangeMax = new ManagedIntegerField(LocalizedText.qhourG826UnavailableSeconds.join(new String[0]), MibDefinitions.g826QHourUnavailableSeconds, paramDottedValue, true);

    this.group.add(this.rangeMax);

    this.alarmLow = new ManagedIntegerField(LocalizedText.qhourG826ErroredBlocks.join(new String[0]), MibDefinitions.g826QHourErroredBlocks, paramDottedValue, true);

    this.group.add(this.alarmLow);

    this.alarmHigh = new ManagedIntegerField(LocalizedText.qhourG826ErroredSeconds.join(new String[0]), MibDefinitions.g826QHourErroredSeconds, paramDottedValue, true);

    this.group.add(this.alarmHigh);

    this.warnLow = new ManagedIntegerField(LocalizedText.qhourG826SeverelyErroredSeconds.join(new String[0]), MibDefinitions.g826QHourSeverelyErroredSeconds, paramDottedValue, true);

    this.group.add(this.warnLow);

    this.warnHigh = new ManagedIntegerField(LocalizedText.qhourG826BackgroundBlockErrors.join(new String[0]), MibDefinitions.g826QHourBackgroundBlockErrors, paramDottedValue, true);

    this.group.add(this.warnHigh);

    // The ratio field takes 0 and 1.0E14 as its lower and upper bounds.
    this.scaleFactor = new BoundedDoubleAttribute(LocalizedText.qhourG826BackgroundBlockErrorsRatio.join(new String[0]), MibDefinitions.g826QHourBackgroundBlockErrorsRatio, paramDottedValue, 0.0D, 1.0E+014D);

    this.group.add(this.scaleFactor);

    this.unsignedField = new ManagedIntegerField(LocalizedText.qhourRxFrameLossSeconds.join(new String[0]), MibDefinitions.rxPerformQHourFrameLossSeconds, paramDottedValue, true);

    this.group.add(this.unsignedField);

    // The three RSL readings share the bounds -35 to 100, while the three BER readings below use
    // -35 to 1.0E14.
    this.minLevel = new BoundedDoubleAttribute(LocalizedText.qhourRxRslMin.join(new String[0]), MibDefinitions.rxPerformQHourRslReadingMin, paramDottedValue, -35.0D, 100.0D);

    this.group.add(this.minLevel);

    this.midLevel = new BoundedDoubleAttribute(LocalizedText.qhourRxRslMax.join(new String[0]), MibDefinitions.rxPerformQHourRslReadingMax, paramDottedValue, -35.0D, 100.0D);

    this.group.add(this.midLevel);

    this.maxLevel = new BoundedDoubleAttribute(LocalizedText.qhourRxRslMean.join(new String[0]), MibDefinitions.rxPerformQHourRslReadingMean, paramDottedValue, -35.0D, 100.0D);

    this.group.add(this.maxLevel);

    this.peakValue = new BoundedDoubleAttribute(LocalizedText.qhourRxBerMin.join(new String[0]), MibDefinitions.rxPerformQHourBerReadingMin, paramDottedValue, -35.0D, 1.0E+014D);

    this.group.add(this.peakValue);

    this.averageValue = new BoundedDoubleAttribute(LocalizedText.qhourRxBerMax.join(new String[0]), MibDefinitions.rxPerformQHourBerReadingMax, paramDottedValue, -35.0D, 1.0E+014D);

    this.group.add(this.averageValue);

    this.totalValue = new BoundedDoubleAttribute(LocalizedText.qhourRxBerMean.join(new String[0]), MibDefinitions.rxPerformQHourBerReadingMean, paramDottedValue, -35.0D, 1.0E+014D);

    this.group.add(this.totalValue);
  }

  public final ZonedDate getStartTime()
  {
    return this.startTimeField.getValue();
  }

  /**
   * The end is 15 minutes after the start, keeping the start's time
   * zone: a 10:00 start ends at 10:15.
   */
  public final ZonedDate getEndTime() {
    Calendar localCalendar = getStartTime().toCalendar();
    // Calendar.add carries over into hours and days, so a 23:50 start ends at 00:05 the next day.
    localCalendar.add(Calendar.MINUTE, 15);

    return new ZonedDate(localCalendar.getTime(), localCalendar.getTimeZone());
  }

  public final ModelType[] getDataCategories() {
    return DataSensorModelGroup.categories;
  }

  /**
   * Returns null for any type other than quinary, tertiary or quaternary, so callers must check
   * the category they ask for.
   */
  public final Model getData(ModelType paramModelType) {
    if (paramModelType == ModelType.quinaryType)
    {
      // BER min, max and mean in that order, followed by both negated toggle flags.
      return new HighLowValue(this.peakValue
        .getValue(), this.averageValue
        .getValue(), this.totalValue
        .getValue(), 
        !this.primaryToggle.isEnabled(), 
        !this.secondaryToggle.isEnabled());
    }if (paramModelType == ModelType.tertiaryType)
    {
      // The argument order is available, unavailable, errored blocks, errored seconds, severely
      // errored seconds, background block errors, the ratio, frame-loss seconds read as unsigned,
      // and then both negated flags.
      return new PeriodData(this.rangeMin
        .get(), this.rangeMax
        .get(), this.alarmLow
        .get(), this.alarmHigh
        .get(), this.warnLow
        .get(), this.warnHigh
        .get(), this.scaleFactor
        .getValue(), this.unsignedField
        .getUnsigned(), 
        !this.primaryToggle.isEnabled(), 
        !this.secondaryToggle.isEnabled());
    }if (paramModelType == ModelType.quaternaryType)
    {
      // RSL min, max and mean are followed by the fixed values -100 and -20 and only the first
      // negated flag; the second toggle's result is not passed on.
      double d1 = this.minLevel.getValue();
      double d2 = this.midLevel.getValue();
      double d3 = this.maxLevel.getValue();
      boolean bool1 = !this.primaryToggle.isEnabled();
      this.secondaryToggle.isEnabled();
      return new PeriodRslData(d1, d2, d3, -100.0D, -20.0D, bool1);
    }
    return null;
  }

  public final BindingSet getValue()
  {
    return this.group;
  }
}
