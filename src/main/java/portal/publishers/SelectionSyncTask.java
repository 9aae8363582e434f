package portal.publishers;

import unnamed.Refreshable3;

/**
 * Keeps a list scalar view on its selected row: when the rows change, the value becomes the row at
 * the selected index, the first row when that index is gone, and no value when there are no rows.
 * While the rows are being read again (the source has none to give, as after a Send) the row stays
 * chosen, the view has no value until they are back (isEditable), and then it is the same row.
 */
final class SelectionSyncTask implements Refreshable3 {
    private ListScalarView view;

    SelectionSyncTask(ListScalarView view) {
        this.view = view;
    }

    public final void getSources() {
        IndexedSource source = view.source;
        if (!source.isEditable())
            return;
        if (source.getRowCount() == 0) {
            view.value.clear();
            return;
        }
        if (view.selectedIndex < 0 || view.selectedIndex >= source.getRowCount())
            view.selectedIndex = 0;
        view.value.matches(source.getValue(view.selectedIndex));
    }
}
