package unnamed;

import wmt.common.framework.ModelNode;

/**
 * Pairs an array of model nodes with a label; `getItems` returns the very array passed in, so
 * changes to it are shared.
 */
public final class NamedItemGroup {

  private final ModelNode[] items;
  private final String label;

  public NamedItemGroup(final ModelNode[] items, final String label) {
    super();
    this.items = items;
    this.label = label;
  }

  public final ModelNode[] getItems() {
    return this.items;
  }

  public final String getLabel() {
    return this.label;
  }
}
