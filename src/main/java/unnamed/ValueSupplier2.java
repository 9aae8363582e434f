/*
 * Supplies the owner's rendered editor value for one column, looking up the column's editor for
 * the owner's current editor context on each call.
 */
package unnamed;

final class ValueSupplier2 implements ValueSupplier {
    private ColumnDescriptor column;
    private Callback callback;

    ValueSupplier2(Callback owner, ColumnDescriptor column) {
        this.callback = owner;
        this.column = column;
    }

    public final Object get() {
        return Callback.renderEditorValue(callback, column.getEditor(callback.editorContext), column.getFormatter());
    }
}
