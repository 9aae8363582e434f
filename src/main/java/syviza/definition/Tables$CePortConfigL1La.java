package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * A single L1LA enable column, keyed by instance().
 */
public interface Tables$CePortConfigL1La extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode portL1laEnable();
}
