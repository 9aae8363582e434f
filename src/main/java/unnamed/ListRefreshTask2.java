/*
 * Refresh step that empties an ItemListPanel's panel and, when the list source is available,
 * refills it from the source's list value.
 */
package unnamed;

import java.util.List;

import portal.publishers.ValueSource2;

final class ListRefreshTask2 implements Refreshable3 {
    private ValueSource2 listSource;
    private ItemListPanel listView;

    ListRefreshTask2(ItemListPanel view, ValueSource2 source) {
        this.listView = view;
        this.listSource = source;
    }

    public final void getSources() {
        // Clearing happens first, so an unavailable source leaves the panel empty rather than
        // showing stale items.
        this.listView.panel.removeAll();

        if (this.listSource.isAvailable()) {
            this.listView.addItems((List) this.listSource.getValue());
        }
    }
}
