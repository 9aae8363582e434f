package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyReleaseHandler extends KeyAdapter {
    private SuggestionPopup owner;

    KeyReleaseHandler(SuggestionPopup owner) {
        this.owner = owner;
    }

    /**
     * Key code 10 is Enter and 38 and 40 are the Up and Down arrows. Suggestions show only after
     * Enter; any other key hides them.
     */
    public final void keyReleased(KeyEvent event) {
        int keyCode = event.getKeyCode();
        this.owner.enterPressed = keyCode == 10;
        boolean isArrow = keyCode == 40 || keyCode == 38;
        if(this.owner.enterPressed && !isArrow) {
            this.owner.suggestions.show();
        } else {
            this.owner.suggestions.hide();
        }
    }
}
