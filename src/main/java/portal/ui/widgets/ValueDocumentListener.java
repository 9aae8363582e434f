package portal.ui.widgets;

import unnamed.DocumentChangeListener3;

/**
 * Writes the text typed into a LabeledTextField to its bound value source, unless the change came
 * from the field showing the source's value.
 */
final class ValueDocumentListener extends DocumentChangeListener3 {

    private LabeledTextField owner;

    ValueDocumentListener(LabeledTextField owner) {
        this.owner = owner;
    }

    public final void onChange() {
        if (owner.updating || owner.valueSource == null) {
            return;
        }
        owner.valueSource.matches(owner.textField.getText());
    }
}
