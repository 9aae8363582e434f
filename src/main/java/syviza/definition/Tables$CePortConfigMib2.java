package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Mib2 port configuration. Only instance() is a BracketedCell; the other eight columns are
 * PublishedRowNode.
 */
public interface Tables$CePortConfigMib2 extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode masterSlaveMode();

    public abstract PublishedRowNode macLearning();

    public abstract PublishedRowNode connectionId();

    public abstract PublishedRowNode tcMode();

    public abstract PublishedRowNode maxSetCapacity();

    public abstract PublishedRowNode policerEntry();

    public abstract PublishedRowNode txDropBufferMode();

    public abstract PublishedRowNode stormCtlEnable();
}
