/*
 * Defines a terminal type with a fixed code, a localized name, an event OID and the numbers 12, 2
 * and 6, and lists the slots it exposes.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.Slot;

final class FieldListDefinition extends TerminalType {

    /**
     * Creates the definition with its name, label and event OID
     */
    public FieldListDefinition() {
        // The name is built by joining the fieldListName text with no arguments.
        super("INUe", LocalizedText.fieldListName.join(new String[0]), new EventOID("7.3.1.1"), 12, 2, 6);
    }

    protected Slot[] createSlots() {
        // Ten slots each come with their paired counterpart, followed by three unpaired ones,
        // giving 23 entries; the order listed here is the order of the returned array.
        return new Slot[]{
                                Slot.first, Slot.first.paired(),
                                Slot.second, Slot.second.paired(),
                                Slot.third, Slot.third.paired(),
                                Slot.fourth, Slot.fourth.paired(),
                                Slot.fifth, Slot.fifth.paired(),
                                Slot.sixth, Slot.sixth.paired(),
                                Slot.seventh, Slot.seventh.paired(),
                                Slot.eighth, Slot.eighth.paired(),
                                Slot.ninth, Slot.ninth.paired(),
                                Slot.tenth, Slot.tenth.paired(),
                                Slot.eleventh,
                                Slot.twelfth,
                                Slot.thirteenth
        };
    }
}
