/*
 * Builds one options row for a DottedValue from the group's ComponentFactory: a value item, a
 * date-time field using the group's time source, and a toggle, all added to a BindingSet tied to
 * the given state listener. Getters expose the date, the binding set, statistics built from the
 * value item's bytes, and the toggle's enabled state.
 */
package wmt.radiodist.sensormodels;

import unnamed.BindingSet;
import unnamed.BooleanSetting;
import unnamed.DateTimeAttribute;
import unnamed.DottedValue;
import unnamed.ManagedDataItem;
import unnamed.StateListener2;
import unnamed.ValueSupplier3;

import wmt.common.components.ResultStatistics;
import wmt.common.framework.ZonedDate;

final class SensorOptionsModel
  implements ValueSupplier3
{
  final SensorModelGroup owner;
  private final BindingSet group;
  private DateTimeAttribute textField;
  private ManagedDataItem valueField;
  private BooleanSetting toggleField;

  public SensorOptionsModel(SensorModelGroup paramSensorModelGroup, StateListener2 paramStateListener2, DottedValue paramDottedValue)
  {
    this.owner = paramSensorModelGroup;
    this.group = new BindingSet(paramStateListener2);

    this.valueField = paramSensorModelGroup.factory.createValueField(paramDottedValue);

    this.textField = paramSensorModelGroup.factory.createTextField(paramDottedValue, paramSensorModelGroup.timeSource);

    // Only the value item stays editable; the text and toggle fields are for display only.
    this.textField.setReadOnly(true);

    this.toggleField = paramSensorModelGroup.factory.createToggleField(paramDottedValue);

    this.toggleField.setReadOnly(true);

    this.group.add(this.textField);
    this.group.add(this.valueField);
    this.group.add(this.toggleField);
  }

  public final ZonedDate getTextValue() {
    return this.textField.getValue();
  }

  public final BindingSet getValue() {
    return this.group;
  }

  /**
   * Builds a new ResultStatistics from the current bytes on every call.
   */
  public final ResultStatistics getSliderModel() {
    return new ResultStatistics(this.valueField.getBytes());
  }

  public final boolean isToggled() {
    return this.toggleField.isEnabled();
  }
}
