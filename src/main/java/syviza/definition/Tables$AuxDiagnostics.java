package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Aux loopback diagnostics. instance() is a BracketedCell; the two loopback columns are
 * PublishedRowNode.
 */
public interface Tables$AuxDiagnostics extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode loopBackType();

    public abstract PublishedRowNode loopbackDuration();
}
