/*
 * Combines a list of items from a port table factory into an allocation control. The constructor
 * feeds every item's third and second value source into a function publisher (`allocation`), and
 * joins that publisher with the `enabled` source in `allocationView`. `computeAllocation` splits
 * 16 units among the items whose second value is true. `applyAllocation` runs inside a
 * `TransactionManager` begin/end pair. It either seeds a null `enabled` from `allocation`, or
 * writes the computed counts into each item's third value. `isAllocationApplied` checks whether
 * those counts are already in place.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

public final class AllocationController {

  ValueSource2 allocation;
  ValueSource2 enabled;
  private final PortTableFactory source;
  final CompositeSource allocationView;

  public AllocationController(final PortTableFactory source,
			       final ValueSource2 enabled) {
    super();
    this.enabled = enabled;
    this.source = source;
    // Both arrays hold one slot per factory item, indexed as `source.get(i)` returns them.
    ValueSource2[] thirdValues = new ValueSource2[source.count()];
    ValueSource2[] secondValues = new ValueSource2[source.count()];
    ViewModel view;
    for (int i = 0; i < source.count(); i++) {
      view = source.get(i);
      thirdValues[i] = view.getThirdValue();
      secondValues[i] = view.getSecondValue();
    }
    // The publisher's inputs are all third values first, then all second values, so it depends on
    // every item's count and flag.
    allocation = new FunctionPublisher((ValueSource2[]) ArrayUtils.concat((Object[]) thirdValues, new Object[][] { secondValues }), new ValueSupplier4(this));
    allocationView = new CompositeSource(this, enabled, allocation);
  }

  // Splits 16 units among the enabled items; the remainder goes to the first or last ones.
  final int[] computeAllocation() {
    ViewModel[] items;
    // One slot per item in `getItems` order; items whose second value is false keep 0.
    int[] result = new int[(items = getItems()).length];
    int enabledCount;
    // With no enabled item every slot stays 0, which also keeps the division below from dividing
    // by zero.
    if ((enabledCount = countEnabled(items)) == 0) {
      return result;
    }
    // With 3 enabled items, share is 16 / 3 = 5 and remainder is 1, so one item gets 6.
    int share = 16 / enabledCount;
    int remainder = 16 % enabledCount;
    // The remainder is compared with the enabled count over `source.getAllItems()`, not over
    // `getItems`. When they match, the extra units go to the last enabled items by walking
    // backwards; otherwise they go to the first ones. With the remainder of 1 above and exactly
    // one enabled item in `getAllItems`, the last enabled item gets 6.
    if (remainder == countEnabled(source.getAllItems())) {
      int given = 0;
      for (int index = items.length - 1; index >= 0; index--) {
        if (items[index].isSecondEnabled()) {
          // `given` counts the enabled items visited so far, so exactly `remainder` of them
          // receive `share + 1`.
          result[index] = given++ < remainder ? share + 1: share;
        }
      }
    } else {
      int given = 0;
      for (int index = 0; index < items.length; index++) {
        if (items[index].isSecondEnabled()) {
          result[index] = given++ < remainder ? share + 1: share;
        }
      }
    }
    return result;
  }

  final ViewModel[] getItems() {
    // Base items come before extra items; both `computeAllocation` and `isAllocationApplied` index
    // results by this order.
    return (ViewModel[]) ArrayUtils.concat(source.getBaseItems(), new ViewModel[][] { source.getExtraItems() });
  }

  private static int countEnabled(final ViewModel[] items) {
    int count = 0;
    for (int i = 0; i < items.length; i++) {
      // Every item's second value must hold a non-null `Boolean`, or the cast or unboxing fails.
      Boolean b = (Boolean) items[i].getSecondValue().getValue();
      if (b.booleanValue()) {
        count++;
      }
    }
    return count;
  }

  public final ValueSource2 getAllocationView() {
    return this.allocationView;
  }

  // True when every item already holds its computed share.
  static boolean isAllocationApplied(final AllocationController controller) {
    // Compares each item's third value, as an `IntHolder`, with the expected count at the same
    // index from a second `getItems` call.
    int[] expected = controller.computeAllocation();
    ViewModel[] items = controller.getItems();
    for (int i = 0; i < items.length; i++) {
      if (((IntHolder) items[i].getThirdValue().getValue()).intValue() != expected[i]) {
        return false;
      }
    }
    return true;
  }

  static void applyAllocation(final AllocationController controller) {
    // `end` sits in `finally` so the transaction closes even when a cast or `setValue` below
    // throws.
    TransactionManager.begin();
    try {
      // Without an allocation value nothing is written; the view is only refreshed.
      if (controller.allocation.hasValue()) {
        // A null `enabled` value is seeded with the negation of the allocation flag, and the view
        // gets the same value.
        if (controller.enabled.getValue() == null) {
          Boolean value = CalendarFormatter.valueOf(!((Boolean) controller.allocation.getValue()).booleanValue());
          controller.allocationView.setValue(value);
          controller.enabled.setValue(value);
        } else if (!((Boolean) controller.enabled.getValue()).booleanValue()
            && !((Boolean) controller.allocation.getValue()).booleanValue()) {
          // Counts are written only when both `enabled` and `allocation` are false, each item's
          // third value receiving its share by index.
          int[] counts = controller.computeAllocation();
          ViewModel[] items = controller.getItems();
          for (int i = 0; i < items.length; i++) {
            items[i].getThirdValue().setValue(new IntHolder(counts[i]));
          }
        }
        // After either branch the view mirrors `enabled`, which in the null case is the value just
        // set.
        controller.allocationView.setValue(controller.enabled.getValue());
      } else {
        controller.allocationView.refresh();
      }
    } finally {
      TransactionManager.end();
    }
  }
}
