/*
 * Holds a performance record for one instance as a set of bound fields and serves it as three
 * kinds of chart data. The constructor binds every field to the same instance and registers each
 * in one BindingSet built with the given state listener. SensorModelBase requests and copies
 * values field by field in the order getFields returns them, so values[i] lands in fields[i].
 * getData builds a value object for the requested model type from the current field values. The
 * start time and the time 24 hours later bound the period.
 */
package wmt.radiodist.sensormodels;

final class MeasurementSensorModel implements unnamed.ValueSupplier3, wmt.common.sensormodels.DataSource {
    /**
     * SensorModelBase reaches all the bound fields through getValue.
     */
    private final unnamed.BindingSet bindings;
    /**
     * When enabled, getData reports the record as not valid.
     */
    private unnamed.BooleanSetting invalidEntry;
    /**
     * getData passes this flag negated, as the last argument of the high-low and period values.
     */
    private unnamed.BooleanSetting optionalFlag;
    private unnamed.DateTimeAttribute dateTime;
    private unnamed.ManagedIntegerField availableSeconds;
    private unnamed.ManagedIntegerField unavailableSeconds;
    private unnamed.ManagedIntegerField erroredBlocks;
    private unnamed.ManagedIntegerField erroredSeconds;
    private unnamed.ManagedIntegerField severelyErroredSeconds;
    private unnamed.ManagedIntegerField backgroundBlockErrors;
    /**
     * Bounded to the range 0 to 1.0E14.
     */
    private unnamed.BoundedDoubleAttribute backgroundBlockErrorsRatio;
    private unnamed.ManagedIntegerField frameLossSeconds;
    /**
     * The three RSL readings share bounds of -35 to 100.
     */
    private unnamed.BoundedDoubleAttribute rslMin;
    private unnamed.BoundedDoubleAttribute rslMax;
    private unnamed.BoundedDoubleAttribute rslMean;
    /**
     * The three BER readings share bounds of -35 to 1.0E14.
     */
    private unnamed.BoundedDoubleAttribute berMin;
    private unnamed.BoundedDoubleAttribute berMax;
    private unnamed.BoundedDoubleAttribute berMean;

    public MeasurementSensorModel(BucketedSensorModel bucketedSensorModel, unnamed.StateListener2 stateListener2, unnamed.DottedValue dottedValue) {
        this.bindings = new unnamed.BindingSet(stateListener2);
        this.invalidEntry = new unnamed.BooleanSetting(unnamed.Messages.invalidEntryLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayInvalidEntry, dottedValue, false, true, false);
        bindings.add(this.invalidEntry);
        this.optionalFlag = new unnamed.BooleanSetting(unnamed.Messages.optionalFlagLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayOptionalFlag, dottedValue, false, true, false);
        bindings.add(this.optionalFlag);
        // Takes the owning model's clock and is made read-only on the next line.
        this.dateTime = new unnamed.DateTimeAttribute(unnamed.Messages.dateTimeLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayDateAndTime, dottedValue, bucketedSensorModel.clock);
        this.dateTime.setReadOnly(true);
        bindings.add(this.dateTime);
        this.availableSeconds = new unnamed.ManagedIntegerField(unnamed.Messages.availableSecondsLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayAvailableSeconds, dottedValue, true);
        bindings.add(this.availableSeconds);
        this.unavailableSeconds = new unnamed.ManagedIntegerField(unnamed.Messages.unavailableSecondsLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayUnavailableSeconds, dottedValue, true);
        bindings.add(this.unavailableSeconds);
        this.erroredBlocks = new unnamed.ManagedIntegerField(unnamed.Messages.erroredBlocksLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayErroredBlocks, dottedValue, true);
        bindings.add(this.erroredBlocks);
        this.erroredSeconds = new unnamed.ManagedIntegerField(unnamed.Messages.erroredSecondsLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayErroredSeconds, dottedValue, true);
        bindings.add(this.erroredSeconds);
        this.severelyErroredSeconds = new unnamed.ManagedIntegerField(unnamed.Messages.severelyErroredSecondsLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DaySeverelyErroredSeconds, dottedValue, true);
        bindings.add(this.severelyErroredSeconds);
        this.backgroundBlockErrors = new unnamed.ManagedIntegerField(unnamed.Messages.backgroundBlockErrorsLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayBackgroundBlockErrors, dottedValue, true);
        bindings.add(this.backgroundBlockErrors);
        this.backgroundBlockErrorsRatio = new unnamed.BoundedDoubleAttribute(unnamed.Messages.backgroundBlockErrorsRatioLabel.format(new String[0]), syviza.definition.MibDefinitions.g826DayBackgroundBlockErrorsRatio, dottedValue, 0.0d, 1.0E14d);
        bindings.add(this.backgroundBlockErrorsRatio);
        // getData reads this counter as unsigned, unlike the other counters.
        this.frameLossSeconds = new unnamed.ManagedIntegerField(unnamed.Messages.frameLossSecondsLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayFrameLossSeconds, dottedValue, true);
        this.bindings.add(this.frameLossSeconds);
        this.rslMin = new unnamed.BoundedDoubleAttribute(unnamed.Messages.rslMinLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayRslReadingMin, dottedValue, -35.0d, 100.0d);
        bindings.add(this.rslMin);
        this.rslMax = new unnamed.BoundedDoubleAttribute(unnamed.Messages.rslMaxLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayRslReadingMax, dottedValue, -35.0d, 100.0d);
        bindings.add(this.rslMax);
        this.rslMean = new unnamed.BoundedDoubleAttribute(unnamed.Messages.rslMeanLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayRslReadingMean, dottedValue, -35.0d, 100.0d);
        bindings.add(this.rslMean);
        this.berMin = new unnamed.BoundedDoubleAttribute(unnamed.Messages.berMinLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayBerReadingMin, dottedValue, -35.0d, 1.0E14d);
        bindings.add(this.berMin);
        this.berMax = new unnamed.BoundedDoubleAttribute(unnamed.Messages.berMaxLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayBerReadingMax, dottedValue, -35.0d, 1.0E14d);
        bindings.add(this.berMax);
        this.berMean = new unnamed.BoundedDoubleAttribute(unnamed.Messages.berMeanLabel.format(new String[0]), syviza.definition.MibDefinitions.rxPerformDayBerReadingMean, dottedValue, -35.0d, 1.0E14d);
        bindings.add(this.berMean);
    }

    public final wmt.common.components.ModelType[] getDataCategories() {
        return DataSensorModelGroup.categories;
    }

    /**
     * Any model type other than the three in the categories gives null.
     */
    public final wmt.common.components.Model getData(wmt.common.components.ModelType modelType) {
        if (modelType == wmt.common.components.ModelType.quinaryType) {
            // Both flags are negated, so an enabled invalid-entry setting makes the validity
            // argument false.
            return new wmt.common.components.HighLowValue(berMin.getValue(), berMax.getValue(), berMean.getValue(), !invalidEntry.isEnabled(), !optionalFlag.isEnabled());
        }
        if (modelType == wmt.common.components.ModelType.tertiaryType) {
            return new wmt.common.components.PeriodData(availableSeconds.get(), unavailableSeconds.get(), erroredBlocks.get(), erroredSeconds.get(), severelyErroredSeconds.get(), backgroundBlockErrors.get(), backgroundBlockErrorsRatio.getValue(), frameLossSeconds.getUnsigned(), !invalidEntry.isEnabled(), !optionalFlag.isEnabled());
        }
        if (modelType == wmt.common.components.ModelType.quaternaryType) {
            double min = rslMin.getValue();
            double max = rslMax.getValue();
            double mean = rslMean.getValue();
            boolean valid = !invalidEntry.isEnabled();
            optionalFlag.isEnabled();
            // Unlike the other two kinds, only the validity flag is passed, together with fixed
            // bounds of -100 and -20.
            return new wmt.common.components.PeriodRslData(min, max, mean, -100.0d, -20.0d, valid);
        }
        return null;
    }

    public final wmt.common.framework.ZonedDate getStartTime() {
        return this.dateTime.getValue();
    }

    /**
     * Each record covers 24 hours, so a start of 00:00 gives an end
     * of 00:00 the next day in the start's time zone.
     */
    public final wmt.common.framework.ZonedDate getEndTime() {
        java.util.Calendar startTime = getStartTime().toCalendar();
        startTime.add(java.util.Calendar.HOUR, 24);
        return new wmt.common.framework.ZonedDate(startTime.getTime(), startTime.getTimeZone());
    }

    public final unnamed.BindingSet getValue() {
        return bindings;
    }
}
