package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Yellow and red index columns, keyed by instance().
 */
public interface Tables$PolicerRemarkTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode yellowIndex();

    public abstract PublishedRowNode redIndex();
}
