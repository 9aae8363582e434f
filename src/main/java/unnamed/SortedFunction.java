package unnamed;

import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * The contexts protected together with the model's context, in order: the two members of the
 * protection the context belongs to; none while it is not protected.
 */
final class SortedFunction implements Evaluator2
{
  private final PortStateModel model;
  private final SlotProtectionManager protectionManager;

  SortedFunction(PortStateModel model, SlotProtectionManager protectionManager)
  {
    this.model = model;
    this.protectionManager = protectionManager;
  }

  public final Object evaluate(ValueSource2[] sources)
  {
    TreeSet members = new TreeSet();
    ProtectionInfo info = model.lookupState(protectionManager);
    if (info == null || !info.isEnabled())
    {
      return members;
    }
    addMember(members, info.getSecondKey());
    addMember(members, info.getThirdKey());
    return members;
  }

  private static void addMember(TreeSet members, ContextId key)
  {
    if (key != null && !ContextId.invalid.equals(key))
    {
      members.add(key);
    }
  }
}
