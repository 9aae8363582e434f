/*
 * Defines a terminal type with a fixed code, a localized name, an event OID and the numbers 12, 2
 * and 6, and lists the slots it exposes.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

final class FieldListDefinition extends TerminalType {

    /**
     * Creates the definition with its name, label and event OID
     */
    public FieldListDefinition() {
        // The name is built by joining the fieldListName text with no arguments.
        super("INUe", LocalizedText.fieldListName.join(new String[0]), new EventOID("7.3.1.1"), 12, 2, 6);
    }

    protected PhysicalLocation[] createSlots() {
        // Ten slots each come with their paired counterpart, followed by three unpaired ones,
        // giving 23 entries; the order listed here is the order of the returned array.
        return new PhysicalLocation[]{
                                PhysicalLocation.first, PhysicalLocation.first.paired(),
                                PhysicalLocation.second, PhysicalLocation.second.paired(),
                                PhysicalLocation.third, PhysicalLocation.third.paired(),
                                PhysicalLocation.fourth, PhysicalLocation.fourth.paired(),
                                PhysicalLocation.fifth, PhysicalLocation.fifth.paired(),
                                PhysicalLocation.sixth, PhysicalLocation.sixth.paired(),
                                PhysicalLocation.seventh, PhysicalLocation.seventh.paired(),
                                PhysicalLocation.eighth, PhysicalLocation.eighth.paired(),
                                PhysicalLocation.ninth, PhysicalLocation.ninth.paired(),
                                PhysicalLocation.tenth, PhysicalLocation.tenth.paired(),
                                PhysicalLocation.eleventh,
                                PhysicalLocation.twelfth,
                                PhysicalLocation.thirteenth
        };
    }
}
