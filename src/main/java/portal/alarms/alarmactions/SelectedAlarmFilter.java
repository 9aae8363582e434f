/*
 * Accepts only alarm items that are marked selected; every value must be a SelectableAlarmItem.
 */
package portal.alarms.alarmactions;

import unnamed.ObjectFilter;

final class SelectedAlarmFilter implements ObjectFilter {
  SelectedAlarmFilter(final AlarmSelectionOperand owner) {
    super();
  }

  public final boolean applies(final Object value) {
    return ((SelectableAlarmItem) value).isSelected();
  }
}
