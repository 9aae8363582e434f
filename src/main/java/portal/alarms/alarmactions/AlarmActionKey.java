/*
 * Identifies one alarm selection by its row, IDU flag and its own copy of the context list;
 * equality and hash come from these fields by reflection, so AlarmSelectionOperand instances
 * compare by key.
 */
package portal.alarms.alarmactions;

import java.util.ArrayList;
import java.util.List;

import unnamed.Expression;
import unnamed.ReflectionUtil;

final class AlarmActionKey implements Expression {
  final int _row;
  final boolean _isIdu;
  final List _contexts;

  public AlarmActionKey(final List contexts, final boolean isIdu, final int row) {
    super();
    this._contexts = new ArrayList(contexts);
    this._isIdu = isIdu;
    this._row = row;
  }

  public final boolean equals(final Object that) {
    return ReflectionUtil.fieldsEqual(this, that);
  }

  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }
}
