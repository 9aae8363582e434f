package unnamed;

/**
 * Makes the condition mapping a component starts with: the default mapping that the condition
 * store gives.
 */
final class DefaultSlotFactory implements SlotFactory {

    public final Object create(ComponentId id) {
        return new ConditionMapStore().createDefault(id);
    }

    public final Object create(portal.publishers.Table table) {
        return new ConditionMapping(table);
    }
}
