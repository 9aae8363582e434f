package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Name, type, commissioned and signal label columns. instance() is the only BracketedCell.
 */
public interface Tables$DacSmxBTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode name();

    public abstract PublishedRowNode type();

    public abstract PublishedRowNode commissioned();

    public abstract PublishedRowNode signalLabel();
}
