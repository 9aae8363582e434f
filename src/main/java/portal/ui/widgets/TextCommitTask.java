/*
 * On every document change, commits the text field's current text to the owning cell editor; if
 * committing throws anything at all, the editor's text is reverted instead.
 */
package portal.ui.widgets;

import unnamed.DocumentChangeListener3;

final class TextCommitTask extends DocumentChangeListener3 {

    TextCommitTask(final FormattedCellEditor owner_) {
        this.owner = owner_;
    }

    @Override
    public final void onChange() {
        try {
            FormattedCellEditor.commitText(this.owner,
                    this.owner.textField.getText());

        } catch (Throwable ex) {
            FormattedCellEditor.revertText(this.owner);

        }
    }

    private FormattedCellEditor owner;
}
