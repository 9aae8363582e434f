/*
 * After each key release, enables the owning search panel's button when the text field is
 * non-empty and disables it when empty.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchFieldKeyListener extends KeyAdapter {
    private SearchPanel owner;

    SearchFieldKeyListener(SearchPanel searchPanel) {
        owner = searchPanel;
    }

    public final void keyReleased(KeyEvent event) {
        owner.button.setEnabled(!owner.textField.getText().equals(""));
    }
}
