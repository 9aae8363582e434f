package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Polled diagnostics. loopbackDuration and aIS are PublishedRowNode.
 */
public interface Tables$DacDiagnosticsPolled extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode loopbackDuration();

    public abstract PublishedRowNode aIS();
}
