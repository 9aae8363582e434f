/*
 * Collects the id column value of every row in a list-valued source, in list order, into a
 * ColumnValues tagged with that column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ListCollector2 implements portal.publishers.Evaluator2 {
    private portal.publishers.ValueSource2 dataSource;

    ListCollector2(Callback owner, portal.publishers.ValueSource2 dataSource) {
        this.dataSource = dataSource;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] argSources) {
        List result = new ArrayList();
        // An empty list gives an empty ColumnValues; an element that is not a RowMap throws
        // ClassCastException.
        for (Object o : (List<?>) dataSource.getValue()) {
            portal.publishers.RowMap r = (portal.publishers.RowMap) o;
            result.add(r.get(portal.publishers.PublishedTable3.idColumn));
        }
        return new ColumnValues(portal.publishers.PublishedTable3.idColumn, result);
    }
}
