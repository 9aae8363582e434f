package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Aux channel configuration. instance() is a BracketedCell; all other columns are
 * PublishedRowNode.
 */
public interface Tables$AuxConfigChannel extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode portName();

    public abstract PublishedRowNode portType();

    public abstract PublishedRowNode portCommissioned();

    public abstract PublishedRowNode asyncPortType();

    public abstract PublishedRowNode asyncPortRate();

    public abstract PublishedRowNode asyncPortDataBits();

    public abstract PublishedRowNode asyncPortStopBits();

    public abstract PublishedRowNode asyncPortParity();

    /**
     * The sync clock columns sit beside the async ones in the same row type.
     */
    public abstract PublishedRowNode syncInClockSource();

    public abstract PublishedRowNode syncRxClockPhase();

    public abstract PublishedRowNode syncTxClockPhase();
}
