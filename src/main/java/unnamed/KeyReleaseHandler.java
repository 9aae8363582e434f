/*
 * Listens for key releases to drive a SuggestionPopup's list, and stores on the popup owner
 * whether the latest released key was Enter.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyReleaseHandler extends KeyAdapter {
    private SuggestionPopup owner;

    KeyReleaseHandler(SuggestionPopup owner) {
        this.owner = owner;
    }

    /**
     * Suggestions show only after
     * Enter; any other key hides them.
     */
    public final void keyReleased(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The flag is overwritten on every release, so it reflects only the latest key.
        this.owner.enterPressed = keyCode == KeyEvent.VK_ENTER;
        boolean isArrow = keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_UP;
        if(this.owner.enterPressed && !isArrow) {
            this.owner.suggestions.show();
        } else {
            this.owner.suggestions.hide();
        }
    }
}
