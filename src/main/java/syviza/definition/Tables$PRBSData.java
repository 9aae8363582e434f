package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * PRBS result columns, all BracketedCell. Each ratio column sits next to the count it relates to.
 */
public interface Tables$PRBSData extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract BracketedCell status();

    public abstract BracketedCell elapsedTime();

    public abstract BracketedCell availableTime();

    public abstract BracketedCell unavailableTime();

    public abstract BracketedCell bitErrorCount();

    public abstract BracketedCell bitErrorRatio();

    public abstract BracketedCell erroredSeconds();

    public abstract BracketedCell erroredSecondsRatio();

    public abstract BracketedCell severelyErroredSeconds();

    public abstract BracketedCell severelyErroredSecsRatio();
}
