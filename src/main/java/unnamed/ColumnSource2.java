package unnamed;

import java.util.List;

/**
 * A model that hands out its row table and the rows to be written into it.
 */
public interface ColumnSource2 {

    ViewFactory3 getTable();

    List getRows();
}
