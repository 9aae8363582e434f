package unnamed;

import portal.publishers.Table;

import wmt.common.framework.CellStatus;

/**
 * Maps a cell of a table to the status shown for it.
 */
public interface RowMapper {
	CellStatus map(Table table, int row, int col);
}
