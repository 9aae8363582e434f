/*
 * Item provider that declares two fetch requests and, from their results, builds a
 * RadioChoicePanel over a Scope made from the app controller's publisher source and the hierarchy
 * resolved from the model node.
 */
package unnamed;

import wmt.common.framework.ModelNode;

public final class ProcessorFactory implements ItemProvider2 {
  private final FetchRequest keyA = new FetchRequest(ModelId.portalModel,
      ProtectionMode2.MODE_ONE);

  private final FetchRequest keyB = new FetchRequest(ModelId.logicalComponentInfoModel,
      ProtectionMode2.MODE_TWO);

  public final FetchRequest[] getItems() {
    return new FetchRequest[] {
        keyA, keyB};
  }

  public final ItemView createItem(ItemRepository repository) {
    // Results are cast by key, so the repository must return an AppController for keyA and a
    // ModelNode for keyB.
    AppController model = (AppController) repository.fetch(
        keyA);
    ModelNode node = (ModelNode) repository.fetch(keyB);
    Scope o = new Scope(model.getPublisherSource(), HierarchyResolver.resolve(node));
    return new RadioChoicePanel(o);
  }
}
