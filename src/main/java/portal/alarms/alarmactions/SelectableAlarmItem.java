package portal.alarms.alarmactions;

import unnamed.AlarmStateEntry;
import unnamed.EventRecord;
import unnamed.Expression;
import unnamed.ReflectionUtil;

import wmt.common.framework.ContextId;

/**
 * An alarm tree node that can be ticked for an alarm action: the alarm's state, whether it is
 * selected and the context it belongs to. It does not change; setSelected gives a new item.
 */
public final class SelectableAlarmItem implements Expression {
  private final AlarmStateEntry state;
  private final boolean selected;
  private final ContextId context;

  public SelectableAlarmItem(final AlarmStateEntry state, final boolean selected, final ContextId context) {
    this.state = state;
    this.selected = selected;
    this.context = context;
  }

  public final EventRecord getAlarmInstance() {
    return this.state.getAlarmInstance();
  }

  public final ContextId getContext() {
    return this.context;
  }

  public final String getName() {
    return this.state.getName();
  }

  public final boolean isRaised() {
    return this.state.isRaised();
  }

  public final boolean isSelected() {
    return this.selected;
  }

  /**
   * The same alarm and context with the given selection.
   */
  public final SelectableAlarmItem setSelected(final boolean selected) {
    return new SelectableAlarmItem(this.state, selected, this.context);
  }

  public final boolean equals(final Object other) {
    return ReflectionUtil.fieldsEqual(this, other);
  }

  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }

  public final String toString() {
    return this.state.toString();
  }
}
