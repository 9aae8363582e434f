/*
 * Computes a CapabilityResult from four sources. A LOCKED context state with flag true yields an
 * unavailable result carrying the capabilityUnavailable message. Otherwise enabled true yields an
 * available result with the description and help of the ProtectionMode in details, and false
 * yields an unavailable result with null texts. inverse ignores its argument, and getOperands
 * lists the four sources that operate reads.
 */
package unnamed;

import wmt.common.framework.StateKind;

final class ConditionOperation implements portal.publishers.Operation {

  private final ObjectBinding context;
  private final portal.publishers.ValueSource2 flag;
  private final portal.publishers.ValueSource2 enabled;
  private final portal.publishers.ValueSource2 details;

  public ConditionOperation(ObjectBinding context, portal.publishers.ValueSource2 flag, portal.publishers.ValueSource2 enabled, portal.publishers.ValueSource2 details) {
    this.context = context;
    this.flag = flag;
    this.enabled = enabled;
    this.details = details;
  }

  public final void inverse(Object value) {
  }

  public final Object operate() {
    // The lock check comes first, so a true enabled value cannot override it.
    if(this.context.getState().getKind() == StateKind.LOCKED && ((Boolean)this.flag.getValue()).booleanValue()) {
      return new CapabilityResult(false, Messages.capabilityUnavailable.format(new String[0]), null);
    } else {
      return ((Boolean)this.enabled.getValue()).booleanValue()?new CapabilityResult(true, ((ProtectionMode)this.details.getValue()).getDescription(), ((ProtectionMode)this.details.getValue()).getHelp()):new CapabilityResult(false, null, null);
    }
  }

  public final portal.publishers.PublishedValue2[] getOperands() {
    return new portal.publishers.ValueSource2[]{this.context, this.flag, this.enabled, this.details};
  }
}
