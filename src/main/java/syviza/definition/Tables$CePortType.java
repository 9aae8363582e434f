package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Both columns are BracketedCell; this table has no PublishedRowNode column.
 */
public interface Tables$CePortType extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract BracketedCell type();
}
