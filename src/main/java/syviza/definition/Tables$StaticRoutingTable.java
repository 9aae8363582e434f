package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * The only table here that also extends MutableTable. All of its columns are BracketedCell.
 */
public interface Tables$StaticRoutingTable extends TableColumns, MutableTable,
    PublishedTable {
    public abstract BracketedCell instance();

    public abstract BracketedCell dest();

    public abstract BracketedCell mask();

    public abstract BracketedCell ifIndex();

    public abstract BracketedCell nextHop();
}
