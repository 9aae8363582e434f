package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Policer map row. instance() is a BracketedCell; the port, vlan, mask, pattern and enable columns
 * are PublishedRowNode.
 */
public interface Tables$CePolicierMapMib extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode port();

    public abstract PublishedRowNode vlan();

    public abstract PublishedRowNode policerIndex();

    public abstract PublishedRowNode mask();

    public abstract PublishedRowNode pattern();

    public abstract PublishedRowNode enable();
}
