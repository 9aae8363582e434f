/*
 * Accepts one event with its definition, context, source, active flag, value name, time, index
 * range, subsystem and sequence.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ZonedDate;
import wmt.common.framework.AlarmDefinition;

public abstract interface EventReporter {

    void reportEvent(AlarmDefinition eventType, String context, String sourceName, boolean active, String valueName, ZonedDate time,
            int startIndex, int endIndex, String subsystem, int sequence);
}
