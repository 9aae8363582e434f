package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ProtectionType;

/**
 * Builds a status label from a `ProtectionInfo` source. The label is empty when protection is
 * disabled. Otherwise it is the plan's short name when the info's second key equals the scope
 * context's second key by `==`, and the long name in every other case.
 */
final class StatusTextOperation implements Evaluator2 {

  private ValueSource2 source;
  private Scope context;

  StatusTextOperation(final ValueSource2 mergeStatusSource, final Scope dump) {
    super();
    source = mergeStatusSource;
    context = dump;
  }

  public final Object evaluate(final ValueSource2[] srcs) {
    ProtectionInfo info;
    ProtectionType plan = (info = (ProtectionInfo) source.getValue()).getPlan();
    return info.isEnabled() ? (info.getSecondKey() == context.getContext().getSecondKey() ? plan.getShortName() : plan.getLongName()) : "";
  }
}
