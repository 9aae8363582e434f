package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * A single loopback type column, keyed by instance().
 */
public interface Tables$DacDiagnosticsConfig extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode loopbackType();
}
