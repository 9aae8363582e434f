package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Diagnostic columns. loopbackType and loopback are separate columns.
 */
public interface Tables$DacSmxBDiagTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode loopbackType();

    public abstract PublishedRowNode loopback();

    public abstract PublishedRowNode aIS();
}
