package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.Slot;

final class InuEventType extends TerminalType {
  public InuEventType() {
    super("INU", Messages.inuTypeDescription.join(new String[0]), new EventOID("7.3.1.1"), 5, 1, 4);
  }

  protected final Slot[] createSlots() {
    return (new Slot[] {
      Slot.FIRST, Slot.FIRST.pairedSlot(), Slot.SECOND, Slot.SECOND.pairedSlot(), Slot.THIRD, Slot.THIRD.pairedSlot(), Slot.FOURTH, Slot.FOURTH.pairedSlot(),
      Slot.FIFTH, Slot.SIXTH
    });
  }
}
