/*
 * Builds a LimitedValueFilter from the values of one column of the source table.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;

import unnamed.IntHolder;

/**
* Builds a LimitedValueFilter from the values of one column of the source table.
*/
final class ListBuilderFunction implements Evaluator2 {
    private portal.publishers.Table source;
    private portal.publishers.Column port;
    private portal.publishers.ValueSource2 countSource;

    ListBuilderFunction(
    portal.publishers.Table source, portal.publishers.Column port, portal.publishers.ValueSource2 countSource) {
        this.source = source;
        this.port = port;
        this.countSource = countSource;
    }

    /**
     * The arguments are ignored. The values are read from the table in row order each time, and
     * the limit is taken from the count source.
     */
    public final Object evaluate(portal.publishers.ValueSource2[] args) {
        List list = new ArrayList();
        for (int i = 0; i < source.getRowCount(); i++) list.add(source.getValueAt(i, port));
        return new LimitedValueFilter(list, ((IntHolder) countSource.getValue()).intValue(), port);
    }
}
