/*
 * Publishes a per-slot value: create wraps it in a SwitchPublisher driven by a source matching
 * QualifierPredicate, whose other branch is the slot's row in a combined slot and card table. The
 * operation shows a not-applicable text while isReady holds and otherwise passes that table lookup
 * through. isReady reads the protection tree's mode, a Boolean from a wrapped publisher and the
 * slot's port index.
 */
package unnamed;

public final class SetupCheckPublisher implements portal.publishers.Operation {
  private final Slot state;
  private final ComponentSource condition;
  private final portal.publishers.ValueSource2 guard;
  private final portal.publishers.ValueSource2 fallback;
  /**
   * Public, static and not final, so any code can reassign it; this class reads the slot value
   * column through MibDefinitions directly.
   */
  public static portal.publishers.Column defaultId = syviza.definition.MibDefinitions.slotValue;

  private SetupCheckPublisher(Slot port, ComponentSource component, portal.publishers.ValueSource2 defaultMap, portal.publishers.ValueSource2 idMap) {
    state = port;
    condition = component;
    guard = defaultMap;
    fallback = idMap;
  }

  public static portal.publishers.ValueSource2 create(Scope scope, Slot port) {
    portal.publishers.ValueSource2 type = Factories.createMatching(scope, new QualifierPredicate());
    portal.publishers.ValueSource2 defaultMap = PortalPublisherService.createWrappedPublisher(scope);
    ObjectBinding component = new ObjectBinding(scope);
    // The same lookup scalar serves as the operation's fallback and as the switch's second branch.
    portal.publishers.ValueSource2 idMap = SetupCheckPublisher.buildGuard(scope, port);
    return new portal.publishers.SwitchPublisher(
      type,
      new portal.publishers.OperationScalar(new SetupCheckPublisher(port, component, defaultMap, idMap)),
      idMap);
  }

  public final Object operate() {
    // guard holds the wrapped Boolean publisher and fallback holds the slot's table lookup.
    if (SetupCheckPublisher.isReady(condition, guard, state))
      return PublisherValues.notApplicable;
    return fallback.getValue();
  }

  /**
   * True only when the protection mode is enabled, the wrapped value is true and the slot is a
   * port with port index 1; the value must be a non-null Boolean because it is unboxed.
   */
  public static boolean isReady(ComponentSource component, portal.publishers.ValueSource2 defaultMap, Slot port) {
    if (component.getProtectionTree().getMode() == ResourceStatus.enabled)
      if ((Boolean) defaultMap.getValue() && port.isPort() && port.getPortIndex() == 1)
        return true;
    return false;
  }

  /**
   * Writes are ignored, so the published value is read-only.
   */
  public final void inverse(Object value) {}

  public static portal.publishers.ValueSource2 buildGuard(Scope scope, Slot port) {
    portal.publishers.Table indexMap = SetupCheckPublisher.buildLookup(scope);
    // Slot numbers start at 1 and table rows at 0, so slot 3 reads row 2 of the slot value column.
    return new portal.publishers.PublishedTableScalar(indexMap, port.getNumber() - 1, syviza.definition.MibDefinitions.slotValue);
  }

  public static portal.publishers.Table buildLookup(Scope scope) {
    PublisherTable shared = PublisherTable.create(scope, scope.queryAllMany(new syviza.definition.ObjectDef[] {syviza.definition.MibDefinitions.slotValue}));
    portal.publishers.Table cards = portal.config.ethernet.ce.CardTableFactory.create(scope);
    ColumnAliases renameMap = new ColumnAliases();
    // Renames the card table's cardSlotValue column to slotValue, so card rows answer the same
    // column as slot rows.
    renameMap.addAlias(syviza.definition.MibDefinitions.cardSlotValue, syviza.definition.MibDefinitions.slotValue);
    shared.putRow(wmt.common.framework.UnitType.card, cards, renameMap);
    return new portal.publishers.CombinedTable(shared);
  }

  public final portal.publishers.PublishedValue2[] getOperands() {
    // Lists the three sources that operate and isReady read, in the order condition, guard,
    // fallback.
    return new portal.publishers.ValueSource2[] {condition, guard, fallback};
  }

  /** The values this publisher shows in place of the slot lookup. */
  static final class PublisherValues {
    /** Shown where the value does not apply to the slot. */
    static final Object notApplicable = LocalizedText.notApplicable.join(new String[0]);
  }
}
