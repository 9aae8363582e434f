package portal.publishers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import unnamed.Refreshable3;
import unnamed.SortOrder;

/** The sorted view orders a table's rows by a column, either way, or keeps them as they stand. */
public class SortedPublisherTest {

    private static List sortedValues(Table table, SortOrder order) {
        List values = new ArrayList();
        Iterator rows = new SortedPublisher(table, new ConstantValue(order)).getRows2().iterator();
        while (rows.hasNext()) {
            values.add(((RowMap) rows.next()).get(ArrayPublishedTable.arrayKey));
        }
        return values;
    }

    @Test
    public void rowsSortByTheColumnAndTurnWithTheDirection() throws Throwable {
        onEventThread(new Runnable() {
            public void run() {
                Table table = new ArrayPublishedTable(new PublishedValue(new Object[] {"b", "c", "a"}));
                table.attach(new Refreshable3() {
                    public void getSources() {
                    }
                });
                SortOrder ascending = SortedPublisher.orderByComparator(ArrayPublishedTable.arrayKey, new NaturalComparator(), true);

                assertEquals("[a, b, c]", sortedValues(table, ascending).toString());
                assertEquals("[c, b, a]", sortedValues(table, ascending.setAscending(false)).toString());
                assertEquals("[b, c, a]", sortedValues(table, SortedPublisher.defaultOrder).toString());
            }
        });
    }

    /** The publishers are read on the event thread, as the program reads them. */
    private static void onEventThread(Runnable body) throws Throwable {
        try {
            java.awt.EventQueue.invokeAndWait(body);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
