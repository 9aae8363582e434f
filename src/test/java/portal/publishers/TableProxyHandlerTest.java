package portal.publishers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import portal.config.networking.TrapDestinationsColumns;

/** A column interface that extends another lists the inherited columns once, beside its own. */
public class TableProxyHandlerTest {

    @Test
    public void inheritedColumnsAreListedOnce() {
        Column[] columns = TableProxyHandler.columnsOf(TrapDestinationsColumns.class);

        assertEquals(new HashSet(Arrays.asList(columns)).size(), columns.length);
    }
}
