/*
 * Apply callback that makes the ChoiceEditor choose whatever value its field currently holds.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class EditorApplyAction implements Refreshable3 {
    private ChoiceEditor editor;

    EditorApplyAction(ChoiceEditor owner) {
        super();
        this.editor = owner;
    }

    public void getSources() {
        this.editor.choose(this.editor.getBoundValue());
    }
}
