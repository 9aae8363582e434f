/*
 * Describes the IDU terminal type with its localized description and event OID, and lists its
 * seven slots.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.SlotType;

final class IduDescriptor extends TerminalType {
  public IduDescriptor() {
    super("IDU", Messages.iduDescription.join(new String[] {}), new EventOID("7.4.1.1"), 5, 1,
        1);
  }

  protected SlotType[] createSlots() {
    // The first slot appears twice, plain and paired, before slots two to six. A new array is
    // built on each call.
    return new SlotType[] { SlotType.firstSlot, SlotType.firstSlot.paired(),
        SlotType.secondSlot, SlotType.thirdSlot, SlotType.fourthSlot,
        SlotType.fifthSlot, SlotType.sixthSlot, };
  }
}
