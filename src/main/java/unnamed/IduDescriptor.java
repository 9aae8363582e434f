/*
 * Describes the IDU terminal type with its localized description and event OID, and lists its
 * seven slots.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class IduDescriptor extends TerminalType {
  public IduDescriptor() {
    super("IDU", Messages.iduDescription.join(new String[] {}), new EventOID("7.4.1.1"), 5, 1,
        1);
  }

  protected PhysicalLocation[] createSlots() {
    // The first slot appears twice, plain and paired, before slots two to six. A new array is
    // built on each call.
    return new PhysicalLocation[] { PhysicalLocation.first, PhysicalLocation.first.paired(),
        PhysicalLocation.second, PhysicalLocation.third, PhysicalLocation.fourth,
        PhysicalLocation.fifth, PhysicalLocation.sixth, };
  }
}
