/*
 * Creates the three field objects that SensorOptionsModel binds to one DottedValue: a managed data
 * item, a date-time attribute that reads times through the given source, and a boolean setting. It
 * can also wrap a ZonedDate.
 */
package wmt.radiodist.sensormodels;

import unnamed.BooleanSetting;
import unnamed.DateTimeAttribute;
import unnamed.DottedValue;
import unnamed.ManagedDataItem;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;

public abstract interface ComponentFactory
{
  public abstract ManagedDataItem createValueField(DottedValue paramDottedValue);

  public abstract DateTimeAttribute createTextField(DottedValue paramDottedValue, DateAndTimeValueInterface paramTimeSource);

  public abstract BooleanSetting createToggleField(DottedValue paramDottedValue);

  public abstract ZonedDate wrapValue(ZonedDate paramZonedDate);
}
