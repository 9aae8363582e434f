package unnamed;

import portal.publishers.Table;

import wmt.common.framework.ValidityCheckResult;

/**
 * Maps a cell of a table to the status shown for it.
 */
public interface RowMapper {
	ValidityCheckResult map(Table table, int row, int col);
}
