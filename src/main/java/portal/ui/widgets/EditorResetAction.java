/*
 * Reset callback that forwards to ChoiceEditor.reset, which reruns the choice dialog and refreshes
 * the field.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class EditorResetAction implements Refreshable3 {
    private ChoiceEditor editor;

    EditorResetAction(ChoiceEditor owner) {
        super();
        this.editor = owner;
    }

    public void getSources() {
        this.editor.reset();
    }
}
