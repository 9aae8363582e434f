/*
 * Selector callback that refreshes the ChoiceEditor's display only while the selector has a value;
 * otherwise it does nothing.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class EditorRefreshAction implements Refreshable3 {
    private ChoiceEditor editor;

    EditorRefreshAction(ChoiceEditor owner) {
        super();
        this.editor = owner;
    }

    public void getSources() {
        if (this.editor.selector.hasValue()) {
            this.editor.refreshUi();
        }

    }
}
