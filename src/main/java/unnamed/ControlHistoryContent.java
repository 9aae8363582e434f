package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelNode;

/**
 * The history of a control unit: its alarm history, built from the portal model's host and the
 * logical component info node of the unit.
 */
public final class ControlHistoryContent implements ItemProvider2 {
  public static final ControlHistoryContent INSTANCE = new ControlHistoryContent();

  private final FetchRequest keyA = new FetchRequest(ModelId.portalModel,
      ProtectionMode2.MODE_ONE);

  private final FetchRequest keyB = new FetchRequest(ModelId.logicalComponentInfoModel,
      ProtectionMode2.MODE_TWO);

  private ControlHistoryContent() {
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
    return new HistoryView(new AlarmHistoryPanel(
        new Scope(model.getPublisherSource(), node.getContextId())));
  }

  /**
   * Shows the alarm history panel; the panel follows its publishers itself.
   */
  static final class HistoryView implements ItemView {
    private final AlarmHistoryPanel history;

    HistoryView(AlarmHistoryPanel history) {
      this.history = history;
    }

    public final JComponent getComponent() {
      return history.getPanel();
    }

    public final void onFrameUpdate(ModelEvent message) {
      history.getPanel().revalidate();
    }
  }
}
