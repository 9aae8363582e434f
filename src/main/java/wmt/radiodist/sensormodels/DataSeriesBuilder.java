/*
 * Turns the owner's parallel reading buckets into MeasurementRecords, one for each index that
 * every bucket already holds, and appends only the new ones. Each record's ModelMap holds one
 * component per bucket, keyed by bucket number, while the timestamp, local time and validity come
 * from bucket 0. The owner is then told the old entry count, which is the index of the first new
 * record.
 */
package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.ModelMap;
import wmt.common.components.ModelType;
import wmt.common.sensormodels.MeasurementRecord;

final class DataSeriesBuilder
{
  private final List entries;
  private SensorModelGroup owner;

  public DataSeriesBuilder(SensorModelGroup paramSensorModelGroup)
  {
    this.owner = paramSensorModelGroup;
    this.entries = new ArrayList();
  }

  public final List getEntries() {
    return this.entries;
  }

  public final void rebuildSeries() {
    // Only indices present in every bucket are complete, so with bucket sizes 5, 3 and 4 the limit
    // is 3. Bucket 0 must exist.
    int i = ((ReadingList)this.owner.buckets.get(0)).size();

    for (int j = 1; j < this.owner.buckets.size(); j++) {
      i = Math.min(i, ((ReadingList)this.owner.buckets.get(j)).size());
    }

    // Entries are never removed; if no bucket has grown past the built count, nothing is fired.
    if (i <= this.entries.size())
      return;

    int j = this.entries.size();

    for (int k = this.entries.size(); k < i; k++) {
      List localList = this.entries;
      int m = k;

      ModelMap localModelMap = new ModelMap();

      for (int n = 0; n < this.owner.buckets.size(); n++) {
        ReadingList localReadingList = (ReadingList)this.owner.buckets.get(n);

        localModelMap.put(n, localReadingList.getComponent(m));
        localModelMap.setValid(!localReadingList.isValid(m));
      }

      ReadingList localReadingList = (ReadingList)this.owner.buckets.get(0);

      MeasurementRecord localMeasurementRecord = new MeasurementRecord(localReadingList.getTimestamp(m), localReadingList.getLocalTime(m), localReadingList.isValid(m));

      localMeasurementRecord.addData(ModelType.senaryType, localModelMap);
      localList.add(localMeasurementRecord);
    }

    SensorModelGroup.fireBucketChange(this.owner, j);
  }
}
