/*
 * Turns the CHANNEL column of a table into a list of ChannelCatalog entries, one per non-zero row,
 * in row order.
 */
package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;

import unnamed.IntHolder;
import wmt.common.framework.ChannelCatalog;
import syviza.definition.ColumnId;

final class SelectedChannelsFunction implements Evaluator2 {
    private portal.publishers.Table table;

    SelectedChannelsFunction(portal.publishers.Table table) {
        this.table = table;
    }

    /**
     * Zero entries are skipped. If any read or lookup throws, the entries collected before that
     * point are returned instead of the exception.
     */
    private List collectValues() {
        final ArrayList output = new ArrayList();
        try {
            for (int i = 0; i < table.getRowCount(); i++) {
                IntHolder count;
                if ((count = (IntHolder) table.getValue(i, ColumnId.CHANNEL)).intValue() != 0) {
                    output.add(ChannelCatalog.ALL.get(count.intValue()));
                }
            }
            return output;
        } catch (Exception exception) {
            return output;
        }
    }

    public final Object evaluate(portal.publishers.ValueSource2[] operands) {
        return collectValues();
    }
}
