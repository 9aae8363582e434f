package unnamed;

import javax.swing.JComponent;

import portal.publishers.MutableTable;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

/**
 * An editable table of settings rows, one column a setting, with Add and Remove buttons: Add
 * appends the row that the row supplier gives, unless the matcher finds the same row there.
 */
public final class TabbedSettings {
    private final Controller controller;

    public TabbedSettings(ValueSupplier newRow, PortalFilter2 matcher) {
        controller = new Controller((RowMap) newRow.get());
        controller.getModel().setComparator(matcher);
    }

    /** Adds a column for one setting. */
    public final void addTab(ColumnDescriptor column) {
        controller.addColumn(column);
    }

    /** Shows and edits the rows while the condition holds; editable puts up the buttons. */
    public final void bind(MutableTable rows, ValueSource2 condition, boolean editable) {
        controller.bind(rows, condition, editable);
    }

    public final JComponent getView() {
        return controller.getComponent();
    }
}
