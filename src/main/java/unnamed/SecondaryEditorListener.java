package unnamed;

/**
 * Edit listener of the secondary editor of an editable table cell: that editor takes any text.
 */
final class SecondaryEditorListener implements ObjectFilter {
    private final EditableTableCell cell;

    SecondaryEditorListener(EditableTableCell cell) {
        this.cell = cell;
    }

    public final boolean applies(Object text) {
        return text == null || text instanceof String;
    }
}
