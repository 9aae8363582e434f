package wmt.common.components;

/**
 * One row rule of the time range view: an item type shown at a protection level.
 */
final class NonComparable {
    private final ItemType itemType;

    private final ProtectionLevel level;

    NonComparable(ItemType itemType, ProtectionLevel level) {
        this.itemType = itemType;
        this.level = level;
    }
}
