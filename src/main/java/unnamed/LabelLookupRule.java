/*
 * Read-only cell rule that turns the integer held by the table's source into the label of the Slot
 * at that index.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

final class LabelLookupRule
  implements CellEvaluator
{

  LabelLookupRule(NetworkSettingsPanel networksettingspanel)
  {
  }

  public final boolean assign(ValueTable valuetable, Object obj) {
    // Writes nothing and always returns false, so edits made through this rule never change the
    // table.
    return false;
  }

  public final Object evaluate(ValueTable valuetable) {
    IntHolder intholder = (IntHolder)valuetable.getSource().getValue();
    return Slot.fromIndex(intholder.intValue()).getLabel();
  }
}
