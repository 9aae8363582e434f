package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes whether every item of an allocation controller already holds its computed share.
 */
final class ValueSupplier4 implements Evaluator2 {

  private final AllocationController owner;

  ValueSupplier4(final AllocationController owner) {
    this.owner = owner;
  }

  public final Object evaluate(final ValueSource2[] sources) {
    return CalendarFormatter.valueOf(AllocationController.isAllocationApplied(owner));
  }
}
