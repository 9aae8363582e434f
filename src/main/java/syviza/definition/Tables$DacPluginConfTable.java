package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Line settings for the plugin. instance() is the only BracketedCell.
 */
public interface Tables$DacPluginConfTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode lineEncoding();

    public abstract PublishedRowNode lineLength();

    public abstract PublishedRowNode impedance();
}
