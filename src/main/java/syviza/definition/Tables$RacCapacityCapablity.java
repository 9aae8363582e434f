package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Capacity capability row. Every column, including obsolete and unused, is a BracketedCell.
 */
public interface Tables$RacCapacityCapablity extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract BracketedCell modulation();

    public abstract BracketedCell capacity();

    public abstract BracketedCell numOfAuxChanMax();

    public abstract BracketedCell bandwidth();

    public abstract BracketedCell obsolete();

    public abstract BracketedCell numOfTribChanMax();

    public abstract BracketedCell bitRate();

    public abstract BracketedCell tribType();

    public abstract BracketedCell unused();

    public abstract BracketedCell info();

    public abstract BracketedCell xpic();

    public abstract BracketedCell payloadEncryption();

    public abstract BracketedCell numWayside();

    public abstract BracketedCell synceCapable();
}
