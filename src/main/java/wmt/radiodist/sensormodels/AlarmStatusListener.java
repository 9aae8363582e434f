/*
 * When the owner's binding has loaded, copies the packed event states into the owner, then
 * recomputes its alarms and notifies listeners; before loading, a refresh does nothing.
 */
package wmt.radiodist.sensormodels;

import unnamed.ByteArrayKey;
import unnamed.Refreshable3;

import syviza.definition.MibDefinitions;

final class AlarmStatusListener
  implements Refreshable3
{
  private AlarmSensorModel owner;

  AlarmStatusListener(AlarmSensorModel paramAlarmSensorModel)
  {
    this.owner = paramAlarmSensorModel;
  }

  public final void getSources() {
    if (this.owner.binding.isLoaded()) {
      this.owner.alarmStates = ((ByteArrayKey)this.owner.binding.getValue(MibDefinitions.eventPackedStates));

      this.owner.updateAlarms();
      this.owner.notifyAlarmChanged();
    }
  }
}
