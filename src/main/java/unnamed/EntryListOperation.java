/*
 * Publishes the rows of a table, built from the scope, as a list of row entry nodes, rebuilt each
 * time operate runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import wmt.common.framework.PublishRules;
import portal.publishers.IndexedRow;

/**
 * Converts each row of the table, index 0 to n-1, into a list entry.
 */
final class EntryListOperation extends ValueSetOperand {
    private Table table;

    /**
     * The table comes from the same scope whose environment is passed to the base class.
     */
    public EntryListOperation(final Scope i) {
        super(i.getContext().getEnvironment());
        table = PublishRules.createPublisher(i);
    }

    /**
     * The table is returned as the sole operand.
     */
    public PublishedValue2[] getOperands() {
        return new PublishedValue2[]{table};
    }

    /**
     * Empty, so a value set from outside is not written back.
     */
    public void inverse(final Object value) {
    }

    /**
     * Each row's default-publisher value is read as an IndexedRow; an empty table gives an empty
     * list.
     */
    public Object operate() {
        List result = new ArrayList();
        for (int i = 0; i < this.table.getRowCount(); i++) {
            result.add(new RowEntryNode((IndexedRow) this.table
                .getValue(i, PublishRules.defaultPublisher)));
        }
        return result;
    }
}
