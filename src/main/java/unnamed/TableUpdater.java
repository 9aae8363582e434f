package unnamed;

/**
 * Brings a ProductTablePanel up to date when its groups or its listing change: the table's size
 * and visibility, its rows, and the state of its buttons.
 */
final class TableUpdater implements Refreshable3 {
    private final ProductTablePanel panel;
    private final ItemTableModel model;

    TableUpdater(ProductTablePanel panel, ItemTableModel model) {
        this.panel = panel;
        this.model = model;
    }

    public final void getSources() {
        ProductTablePanel.updateVisibility(panel);
        model.refresh();
        ProductTablePanel.updateButtons(panel);
    }
}
