package unnamed;

import portal.publishers.Table;
import wmt.common.framework.StatusValue;

/**
 * Reads the status value shown in one cell of a table.
 */
public interface ValueFetcher {

    StatusValue fetch(Table table, int row, int column);
}
