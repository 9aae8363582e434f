package unnamed;

import wmt.common.framework.ModelNode;

/**
 * The history of a unit that holds others (parts, bus, system): the alarm history of the unit's
 * whole hierarchy, built from the portal model's host and the logical component info node.
 */
public final class HistoryContent implements ItemProvider2 {
  public static final HistoryContent INSTANCE = new HistoryContent();

  private final FetchRequest keyA = new FetchRequest(ModelId.portalModel,
      ProtectionMode2.MODE_ONE);

  private final FetchRequest keyB = new FetchRequest(ModelId.logicalComponentInfoModel,
      ProtectionMode2.MODE_TWO);

  private HistoryContent() {
  }

  public final FetchRequest[] getItems() {
    return new FetchRequest[] {
        keyA, keyB};
  }

  /**
   * Assumes both fetched items match the types requested in getItems; otherwise a cast fails.
   */
  public final ItemView createItem(ItemRepository repository) {
    AppController model = (AppController) repository.fetch(keyA);
    ModelNode node = (ModelNode) repository.fetch(keyB);
    return new ControlHistoryContent.HistoryView(new AlarmHistoryPanel(
        new Scope(model.getPublisherSource(), HierarchyResolver.resolve(node))));
  }
}
