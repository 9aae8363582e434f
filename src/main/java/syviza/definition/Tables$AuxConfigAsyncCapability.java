package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Async capability columns. Every accessor, instance() included, returns a BracketedCell.
 */
public interface Tables$AuxConfigAsyncCapability extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract BracketedCell maxRate();

    public abstract BracketedCell dataBits();

    public abstract BracketedCell stopBits();

    public abstract BracketedCell parity();
}
