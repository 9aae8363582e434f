/*
 * Key release handler for a FilteredTextField that records whether Enter was released and then
 * resets or updates the field's caret helper.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyReleaseHandler2 extends KeyAdapter {
    public void keyReleased(KeyEvent source) {
        int keyCode = source.getKeyCode();
        panel.accepting = (keyCode == KeyEvent.VK_ENTER);

        // Up and down arrow keys
        boolean delta = ((keyCode == KeyEvent.VK_UP) ||
                (keyCode == KeyEvent.VK_DOWN));

        boolean editMode = (panel.editLocked || panel.accepting);
        // Locked or accepting resets unless the key was Up or Down; example: Enter gives accepting
        // true and a reset, while Up on a locked field still updates.
        if (editMode && !delta) panel.caretHelper.reset();
        else panel.caretHelper.update();
    }

    KeyReleaseHandler2(FilteredTextField owner) {
        super();
        panel = owner;
    }

    private FilteredTextField panel;
}
