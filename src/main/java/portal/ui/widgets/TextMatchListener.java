/*
 * Applies a parse result only if its text still equals the editor's current field text. A result
 * for text that has since changed is dropped. A match commits in black, or restores the original
 * value in red.
 */
package portal.ui.widgets;

import java.awt.Color;

public class TextMatchListener {
    final TextParseTask target;

    TextMatchListener(TextParseTask target) {
        this.target = target;
    }

    public void commitIfMatches(String text, Object value) {
        if (text.equals(target.parent.textField.getText())) {
            target.parent.commitValue(value, Color.BLACK);
        }
    }

    public void revertIfMatches(String text) {
        if (text.equals(target.parent.textField.getText())) {
            target.parent.commitValue(target.parent.originalValue, Color.RED);
        }
    }

}
