/*
 * Two-way operation between a selection mode and the protection index in the first row of a slot
 * circuit table. Reading returns the mode from the protection-info source. Writing a mode updates
 * the index in row 0 to match it.
 */
package unnamed;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class ModeToggle implements InvertibleOperation {
    private Table state;
    private ValueSource2 valueSource;
    private ValueSource2 valueTarget;


    ModeToggle(Table slotCircuits, ValueSource2 protectionInfo, ValueSource2 relationMap) {
        state = slotCircuits;
        valueSource = protectionInfo;
        valueTarget = relationMap;
    }

    public final PublishedValue2[] getOperands() {
        // Lists all three sources as operands, so a change in any of them triggers re-evaluation.
        return new PublishedValue2[] { state, valueSource, valueTarget };
    }

    public final void inverse(Object value) {
        SelectionMode mode = (SelectionMode)value;
        valueSource.matches(mode);
        // Only row 0 is touched, and an empty table is left alone.
        if (this.state.getRowCount() != 0) {
            if (mode == SelectionMode.SINGLE) {
                // only assign a protection index when none is set yet
                IntHolder invalid = (IntHolder)this.state.getValue(0, MibDefinitions.PROTECTION_INDEX);
                if (invalid.intValue() == 0) {
                    // The new index is derived from the context currently held by the relation-map
                    // source.
                    this.state.setValue(0, MibDefinitions.PROTECTION_INDEX, ProtectionIndexes.fromCircuitKey((ContextId)this.valueTarget.getValue()));
                }
            } else if (mode == SelectionMode.NONE) {
                // NONE always clears the index to zero; any other mode leaves the table unchanged.
                this.state.setValue(0, MibDefinitions.PROTECTION_INDEX, IntHolder.ZERO);
            }
        }
    }

    public final Object operate() {
        return (SelectionMode)this.valueSource.getValue();
    }


}
