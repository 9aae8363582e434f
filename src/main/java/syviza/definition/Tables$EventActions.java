package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Event action row. The severity threshold and its logic are separate columns.
 */
public interface Tables$EventActions extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode identity();

    public abstract PublishedRowNode definition();

    public abstract PublishedRowNode contextName();

    public abstract PublishedRowNode unit();

    public abstract PublishedRowNode severityThreshold();

    public abstract PublishedRowNode severityThresholdLogic();
}
