/*
 * Describes the INU terminal type by its code, description and event OID, and lists its ten slot
 * locations: the first four each followed by its paired slot, then the fifth and sixth alone.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class InuEventType extends TerminalType {
  public InuEventType() {
    super("INU", Messages.inuTypeDescription.join(new String[0]), new EventOID("7.3.1.1"), 5, 1, 4);
  }

  protected final PhysicalLocation[] createSlots() {
    return (new PhysicalLocation[] {
      PhysicalLocation.FIRST, PhysicalLocation.FIRST.pairedSlot(), PhysicalLocation.SECOND, PhysicalLocation.SECOND.pairedSlot(), PhysicalLocation.THIRD, PhysicalLocation.THIRD.pairedSlot(), PhysicalLocation.FOURTH, PhysicalLocation.FOURTH.pairedSlot(),
      PhysicalLocation.FIFTH, PhysicalLocation.SIXTH
    });
  }
}
