package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Policer schedule. The four trTcm columns hold CIR, CBS, PIR and PBS; the yellow and red commands
 * are separate columns.
 */
public interface Tables$PolicerScheduleTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode colorMode();

    public abstract PublishedRowNode trTcmCir();

    public abstract PublishedRowNode trTcmCbs();

    public abstract PublishedRowNode trTcmPir();

    public abstract PublishedRowNode trTcmPbs();

    public abstract PublishedRowNode yellowCmd();

    public abstract PublishedRowNode redCmd();

    public abstract PublishedRowNode qosProfile();

    public abstract PublishedRowNode name();

    public abstract PublishedRowNode groupId();
}
