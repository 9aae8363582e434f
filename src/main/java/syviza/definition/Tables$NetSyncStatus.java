package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Status columns. Every accessor here is a BracketedCell.
 */
public interface Tables$NetSyncStatus extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract BracketedCell state();

    public abstract BracketedCell ssmRxQl();

    public abstract BracketedCell ssmTxQl();

    public abstract BracketedCell waitToRestoreTime();
}
