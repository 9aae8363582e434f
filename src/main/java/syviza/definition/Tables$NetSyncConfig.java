package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * SSM enable and forced QL columns, keyed by instance().
 */
public interface Tables$NetSyncConfig extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode sourceSsmEnable();

    public abstract PublishedRowNode sourceSsmForcedQl();
}
