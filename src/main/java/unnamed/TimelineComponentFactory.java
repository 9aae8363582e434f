/*
 * Creates the timeline and history components, choosing each by identity on the ModelId key and
 * delegating every other key to the superclass. For a protected host, the timeline is assembled
 * from six history buffers, one per history kind and protection mode. These are merged into a
 * quarter-hour model and a day model and handed to a TimeRangeSelector. An unprotected host gets a
 * single timeline at MODE_THREE. Each history is a SampleHistoryService over a sensor model group
 * fed by a date-and-time model and a change-index value, with the alarm log and audit filter
 * attached.
 */
package unnamed;

import wmt.common.sensormodels.DateAndTimeValueInterface;

/**
 * A component factory for the quarter-hour and day timelines.
 */
public final class TimelineComponentFactory extends ComponentFactory9 {
  public TimelineComponentFactory(ModelProvider2 monSummaryCI, ResourceState hostAlarmSummary,
      wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable host,
      wmt.common.framework.ModelNode source, wmt.common.framework.DataSource context) {
    super(monSummaryCI, hostAlarmSummary, target, host, source, context);
  }

  protected wmt.common.framework.ValidatedModel createModel(ModelId key,
      wmt.common.framework.DataSource builder) {
    if (key == ModelId.timeline) {
      if (getHost().isProtected()) {
        // Modes TWO, THREE and FOUR each get a quarter-hour buffer and a day buffer. The casts
        // throw ClassCastException if createForLevel returns another type for these keys.
        wmt.common.components.HistoryBuffer hourMain =
            (wmt.common.components.HistoryBuffer) lookupModel(ModelId.qHourHistory, ProtectionMode2.MODE_TWO);
        wmt.common.components.HistoryBuffer hourBackup =
            (wmt.common.components.HistoryBuffer) lookupModel(ModelId.qHourHistory, ProtectionMode2.MODE_THREE);
        wmt.common.components.HistoryBuffer hourCpuReplace =
            (wmt.common.components.HistoryBuffer) lookupModel(ModelId.qHourHistory, ProtectionMode2.MODE_FOUR);
        wmt.common.components.HistoryBuffer hourMainDaily =
            (wmt.common.components.HistoryBuffer) lookupModel(ModelId.dayHistory, ProtectionMode2.MODE_TWO);
        wmt.common.components.HistoryBuffer hourBackupDaily =
            (wmt.common.components.HistoryBuffer) lookupModel(ModelId.dayHistory, ProtectionMode2.MODE_THREE);
        wmt.common.components.HistoryBuffer hourCpuReplaceDaily =
            (wmt.common.components.HistoryBuffer) lookupModel(ModelId.dayHistory, ProtectionMode2.MODE_FOUR);
        // Each mode's buffers get the same protection level in both timelines: PROTECTED for
        // MODE_TWO, PRIORITY for MODE_THREE and PRIVILEGED for MODE_FOUR.
        hourMain.addListener(wmt.common.components.ProtectionLevel.PROTECTED);
        hourBackup.addListener(wmt.common.components.ProtectionLevel.PRIORITY);
        hourCpuReplace.addListener(wmt.common.components.ProtectionLevel.PRIVILEGED);
        hourMainDaily.addListener(wmt.common.components.ProtectionLevel.PROTECTED);
        hourBackupDaily.addListener(wmt.common.components.ProtectionLevel.PRIORITY);
        hourCpuReplaceDaily.addListener(wmt.common.components.ProtectionLevel.PRIVILEGED);
        // The names qHourTimeline and dayTimeline distinguish the two merged models built on the
        // same builder.
        wmt.common.components.MergedBucketModel hourly =
            new wmt.common.components.MergedBucketModel(new wmt.common.framework.NamedType(builder,
                "qHourTimeline"), hourMain, hourBackup, hourCpuReplace);
        wmt.common.components.MergedBucketModel daily =
            new wmt.common.components.MergedBucketModel(new wmt.common.framework.NamedType(builder,
                "dayTimeline"), hourMainDaily, hourBackupDaily, hourCpuReplaceDaily);
        return new wmt.common.components.TimeRangeSelector(hourly, daily, builder, true);
      } else {
        return lookupModel(ModelId.timeline, ProtectionMode2.MODE_THREE);
      }
    } else if (key == ModelId.qHourHistory) {
      DateAndTimeValueInterface t =
          (DateAndTimeValueInterface) lookupModel(ModelId.dateAndTime, ProtectionMode2.MODE_ONE);
      // The change-index value uses the quarter-hour last-change entry, its localized label and a
      // DottedValue of 0.
      ContextService ch =
          new ContextService(builder, getSettings(), getLocation2(), new ManagedIntegerField(
              LocalizedText.qhourG826LastChangeIndex.join(new String[] {}),
              syviza.definition.MibDefinitions.g826LastQHourChangeIndex, new DottedValue(0)));
      wmt.radiodist.sensormodels.DataSensorModelGroup group =
          new wmt.radiodist.sensormodels.DataSensorModelGroup(builder, getClock(), getLocation2(), t, ch);

      AlarmLogModel alarms =
          (AlarmLogModel) lookupModel(ModelId.alarmLog, ProtectionMode2.MODE_ONE);
      Filter audit =
          (Filter) lookupModel(ModelId.auditFilter, ProtectionMode2.MODE_ONE);

      wmt.common.components.ProtectionLevel readAccessLevel = wmt.common.components.ProtectionLevel.PROTECTED;
      // The history is given a size of 672 and read access at PROTECTED level. The day history
      // below differs only in using 30, the day change-index entry and a BucketedSensorModel.
      return new wmt.common.components.SampleHistoryService(builder, group, 672, alarms, audit,
          readAccessLevel);
    } else if (key == ModelId.dayHistory) {
      DateAndTimeValueInterface t =
          (DateAndTimeValueInterface) lookupModel(ModelId.dateAndTime, ProtectionMode2.MODE_ONE);
      ContextService ch =
          new ContextService(builder, getSettings(), getLocation2(), new ManagedIntegerField(
              Messages.dayG826LastChangeIndex.join(new String[] {}),
              syviza.definition.MibDefinitions.g826LastDayChangeIndex,
              new DottedValue(0)));
      wmt.radiodist.sensormodels.BucketedSensorModel group =
          new wmt.radiodist.sensormodels.BucketedSensorModel(builder, getClock(), getLocation2(), t, ch);

      AlarmLogModel alarms =
          (AlarmLogModel) lookupModel(ModelId.alarmLog, ProtectionMode2.MODE_ONE);
      Filter audit =
          (Filter) lookupModel(ModelId.auditFilter, ProtectionMode2.MODE_ONE);

      wmt.common.components.ProtectionLevel readAccessLevel = wmt.common.components.ProtectionLevel.PROTECTED;
      return new wmt.common.components.SampleHistoryService(builder, group, 30, alarms, audit,
          readAccessLevel);
    } else {
      // For any other key the superclass result is returned even when it is null, after a message
      // is printed to standard output.
      wmt.common.framework.ValidatedModel model = super.createModel(key, builder);
      if (model == null) {
        System.out.println(LocalizedText.radioLinkModelBuilderNullModel.join(new String[] {}));
      }
      return model;
    }
  }
}
