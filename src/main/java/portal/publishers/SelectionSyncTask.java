package portal.publishers;

import unnamed.Refreshable3;

/**
 * Keeps a list scalar view on its selected row: when the rows change, the value becomes the row at
 * the selected index, the first row when that index is gone, and no value when there are no rows.
 */
final class SelectionSyncTask implements Refreshable3 {
    private ListScalarView view;

    SelectionSyncTask(ListScalarView view) {
        this.view = view;
    }

    public final void getSources() {
        IndexedSource source = view.source;
        if (!source.isEditable() || source.getRowCount() == 0) {
            view.value.clear();
            return;
        }
        if (view.selectedIndex < 0 || view.selectedIndex >= source.getRowCount())
            view.selectedIndex = 0;
        view.value.matches(source.getValue(view.selectedIndex));
    }
}
