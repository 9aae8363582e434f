package unnamed;

/**
 * Where a combo cell edit is committed: a value the model source accepts is selected and the edit
 * finished; a refresh drops the edit, and a reset clears the selection.
 */
final class DelegateCallback implements EditLocation {

    private final ComboBoxCellEditor.ComboBoxCellEditorDelegate delegate;

    DelegateCallback(ComboBoxCellEditor.ComboBoxCellEditorDelegate delegate) {
        this.delegate = delegate;
    }

    public final void setValue(Object value) {
        delegate.setValue(value);
        delegate.stopEditing();
    }

    public final boolean isValid() {
        return delegate.getCellEditorValue() != null;
    }

    public final boolean isEnabled() {
        return delegate.owner.getComboBox().isEnabled();
    }

    public final void reset() {
        delegate.owner.getComboBox().setSelectedItem(null);
    }

    public final void refresh() {
        delegate.cancelEditing();
    }
}
