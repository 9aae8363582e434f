package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * SNMP user row. The auth and privacy protocols each have their own passkey column.
 */
public interface Tables$SnmpUser extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode name();

    public abstract PublishedRowNode authProt();

    public abstract PublishedRowNode authPasskey();

    public abstract PublishedRowNode privProt();

    public abstract PublishedRowNode privPasskey();

    public abstract PublishedRowNode accessLevel();
}
