package unnamed;

import portal.publishers.RowMap;
import syviza.definition.ModulationType;
import syviza.definition.TruthValue;

/**
 * Filter accepting rows whose negative value is {@link TruthValue#TRUE}
 * and whose type is {@link ModulationType#NONE}.
 */
final class ApplicabilityFilter
  implements ObjectFilter
{
  private KeyedStatusMapper context;

  /**
   * Create a Filter object.
   */
  ApplicabilityFilter(KeyedStatusMapper context)
  {
    this.context = context;
  }

  /**
   * Expects a RowMap; any other value throws ClassCastException.
   */
  public boolean applies(Object newValue)
  {
    boolean isApplicable = false;

    RowMap row = (RowMap)newValue;

    // Both conditions must hold: negative is TRUE and modulation type is NONE.
    if (TruthValue.TRUE.equals(this.context.negativeOf(row)) &&
      ModulationType.NONE.equals(this.context.typeOf(row)))
    {
      isApplicable = true;
    }

    return isApplicable;
  }
}
