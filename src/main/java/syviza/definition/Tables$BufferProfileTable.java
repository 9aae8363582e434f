package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * Buffer profile with one port limit, then two sets of eight per-queue columns numbered Q0 to Q7.
 */
public interface Tables$BufferProfileTable extends TableColumns, PublishedTable {
    public abstract BracketedCell instance();

    public abstract PublishedRowNode portLimit();

    public abstract PublishedRowNode guaranteedQ0();

    public abstract PublishedRowNode guaranteedQ1();

    public abstract PublishedRowNode guaranteedQ2();

    public abstract PublishedRowNode guaranteedQ3();

    public abstract PublishedRowNode guaranteedQ4();

    public abstract PublishedRowNode guaranteedQ5();

    public abstract PublishedRowNode guaranteedQ6();

    public abstract PublishedRowNode guaranteedQ7();

    /**
     * Each useSharedEnQn pairs with the guaranteedQn of the same n.
     */
    public abstract PublishedRowNode useSharedEnQ0();

    public abstract PublishedRowNode useSharedEnQ1();

    public abstract PublishedRowNode useSharedEnQ2();

    public abstract PublishedRowNode useSharedEnQ3();

    public abstract PublishedRowNode useSharedEnQ4();

    public abstract PublishedRowNode useSharedEnQ5();

    public abstract PublishedRowNode useSharedEnQ6();

    public abstract PublishedRowNode useSharedEnQ7();
}
