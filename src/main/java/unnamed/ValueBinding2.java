/*
 * Thin facade over a ComboBoxCellEditorDelegate: setValue reaches through the delegate's owner to
 * its inner delegate, while isEnabled and refresh forward to stopEditing and cancelEditing.
 */
package unnamed;

import unnamed.ComboBoxCellEditor.ComboBoxCellEditorDelegate;

/**
 * The interface for managing a control which is tied to a source and binder
 */
public class ValueBinding2 {

    /**
     * Sets the value of the cell's editor
     */
    public void setValue(Object value) {
        binding.owner.delegate.setValue(value);
    }

    /**
     * Accepts any pending edit and returns whether that succeeded.
     */
    public boolean isEnabled() {
        return binding.stopEditing();
    }

    /**
     * Cancel any editing.
     */
    public void refresh() {
        binding.cancelEditing();
    }

    final ComboBoxCellEditorDelegate binding;

    ValueBinding2(ComboBoxCellEditorDelegate editor) {
        binding = editor;
    }
}
