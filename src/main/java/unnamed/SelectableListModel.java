/*
 * Wraps a FilterableListModel that serves as both the list model and a single-selection model.
 * setValue selects an item, notifies every registered listener through SelectionNotifier, and then
 * clears the search text so the filter is reset. refresh reapplies the current selection, which
 * notifies the listeners again and clears the filter.
 */
package unnamed;

import java.util.Collection;

import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

public final class SelectableListModel {
    private final FilterableListModel model;
    private final PriorityBucketMap listeners = new PriorityBucketMap();

    public SelectableListModel(Collection items) {
        this.model = new FilterableListModel(items);
        this.model.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public final ListModel getListModel() {
        return this.model;
    }

    public final ListSelectionModel getSelectionModel() {
        return this.model;
    }

    public final void addListener(javax.swing.event.ListSelectionListener listener) {
        // Every listener is added at priority 0.
        this.listeners.add(0, listener);
    }

    public final void setValue(Object value) {
        this.model.selectItem(value);
        this.listeners.forEachSafe(new SelectionNotifier(this));
        // Clearing the search after selecting resets the filter, so the full list shows again.
        setSearchText("");
    }

    public final Object getSelectedValue() {
        return this.model.getSelectedItem();
    }

    public final void setSearchText(String query) {
        this.model.filter(query);
    }

    public final void selectNext() {
        this.model.moveSelection(1);
    }

    public final void selectPrevious() {
        this.model.moveSelection(-1);
    }

    public final void refresh() {
        setValue(this.model.getSelectedItem());
    }
}
