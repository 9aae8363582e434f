/*
 * Links a boolean cell to the enumerated toggle flag of a table row: writing stores ENABLED or
 * DISABLED, and reading reports false only when the flag equals DISABLED.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;
import syviza.definition.VariantAO;

final class FlagToggleRule implements CellEvaluator
{
  public final boolean assign(ValueTable table, Object value)
  {
    // The value must be a non-null Boolean, since the cast and the unboxing in the test below both
    // depend on it.
    Boolean flag = (Boolean) value;
    if (flag) table.setValue(MibDefinitions.toggleFlag, VariantAO.ENABLED); else table.setValue(MibDefinitions.toggleFlag, VariantAO.DISABLED);
    return false;
  }

  public final Object evaluate(ValueTable table)
  {
    // Any flag other than DISABLED reads back as true.
    if (((VariantAO) table.getValue(MibDefinitions.toggleFlag)).equals(VariantAO.DISABLED)
                        ) return CalendarFormatter.toBoolean(false);
    else return CalendarFormatter.toBoolean(true);
  }
}
