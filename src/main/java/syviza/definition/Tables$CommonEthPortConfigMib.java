package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Common Ethernet port settings. instance() is the only BracketedCell column.
 */
public interface Tables$CommonEthPortConfigMib extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode name();

    public abstract PublishedRowNode speed();

    public abstract PublishedRowNode duplex();

    public abstract PublishedRowNode maxFrameSize();

    public abstract PublishedRowNode flowControl();
}
