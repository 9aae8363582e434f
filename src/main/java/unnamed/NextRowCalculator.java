package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import wmt.common.framework.ContextId;
import wmt.common.framework.UsageState;
import syviza.definition.MibDefinitions;

/**
 * Determines the highest VLAN tag used by the circuits of the current
 * context.
 *
 */
final class NextRowCalculator implements Operation {

    //
    // Instance attributes
    //

    /** The scope of this operation. */
    private final Scope context;

    /** The table of ethernet circuits. */
    private final MutableTable table;

    //
    // Construction
    //

    /**
     * Constructs an instance.
     *
     * @param   context  The scope of this operation.
     * @param   table  The table of ethernet circuits.
     */
    NextRowCalculator(Scope context, MutableTable table) {

        // The table is the only operand, so the result is recomputed only when the table changes.
        this.context = context;
        this.table = table;

    } // ctor

    //
    // Function
    //

    /**
     * Returns the list of possible operands.
     *
     * @return  The list of possible operands.
     */
    public final PublishedValue2[] getOperands() {

        return new PublishedValue2[] {table};

    }

    /**
     * Ignores any value set; the result is computed only.
     *
     * @param   value  The ignored value.
     */
    public final void inverse(Object value) {}

    /**
     * Returns the result of a function.
     *
     * @return  The result of the function.
     */
    public final Object operate() {

        // If no used, active circuit matches the context, the result is 0.
        int maxTag = 0;
        ContextId contextId =
            context.getContext().getId();

        // Examine every row.
        for (int row = 0; row < table.getRowCount(); row++) {

            // Check only used circuits.
            if (table.getValueAt(row,
                CircuitBuilder.USAGE)
                == UsageState.USED) {

                // Examine both column sets of the circuit.
                for (int svc = 0; svc < 2; svc++) {

                    // Is this applicable for the current context?
                    if (contextId ==
                        table.getValueAt(row,
                        ContextFactory.COLUMNS[svc].contextColumn)
                        && ((ChannelType2)
                        table.getValueAt(row,
                        ContextFactory.COLUMNS[svc].typeColumn))
                        .isActive()) {

                        // Track the last tag of the circuit's range.
                        maxTag
                            = Math.max(
                            maxTag,
                            ((IntHolder)
                            table.getValueAt(row,
                            ContextFactory.COLUMNS[svc].startColumn))
                            .intValue()
                            + ((IntHolder)
                            table.getValueAt(row, MibDefinitions.vlanCount)).intValue()
                            - 1);
                    }
                }
            }
        }

        return new IntHolder(maxTag);

    } // operate

} // class NextRowCalculator
