package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Basic trib row with name and commissioned columns. instance() is the only BracketedCell.
 */
public interface Tables$BasicTribTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode name();

    public abstract PublishedRowNode commissioned();
}
