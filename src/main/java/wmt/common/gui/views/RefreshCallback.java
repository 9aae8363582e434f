package wmt.common.gui.views;

import unnamed.ItemSource;
import unnamed.Refreshable3;

/**
 * Passes an item's interval on to its owner
 */
final class RefreshCallback implements Refreshable3 {
    private ItemSource item;
    private LinkStatsPanel owner;

    /*
     * Constructs a new callback
     * @param owner The object to be updated
     * @param item The new data source
     */
    RefreshCallback(LinkStatsPanel owner, ItemSource item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Each call builds a new interval from the item's current start and end values.
     */
    public final void getSources() {
        owner._P.applyRange(new Interval(this.item.getStart(),
                                this.item.getEnd()));
    }
}
