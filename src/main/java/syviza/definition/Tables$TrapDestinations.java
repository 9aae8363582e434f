package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Trap destination row. instance() is the only BracketedCell.
 */
public interface Tables$TrapDestinations extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode elementManagerAddress();

    public abstract PublishedRowNode heartBeatRate();

    public abstract PublishedRowNode transmitMinuteLimit();

    public abstract PublishedRowNode suspend();

    public abstract PublishedRowNode eventChangeNotify();

    public abstract PublishedRowNode operationMode();
}
