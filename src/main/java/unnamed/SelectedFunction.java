package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Whether the model's context is in the selected protection state, as the protection manager
 * now holds it.
 */
final class SelectedFunction implements Evaluator2
{
  private final PortStateModel model;
  private final SlotProtectionManager protectionManager;

  SelectedFunction(PortStateModel model, SlotProtectionManager protectionManager)
  {
    this.model = model;
    this.protectionManager = protectionManager;
  }

  public final Object evaluate(ValueSource2[] sources)
  {
    return PortStateModel.computeSelected(model, protectionManager);
  }
}
