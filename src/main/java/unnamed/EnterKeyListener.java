/*
 * Calls submit on its Submittable owner whenever the Enter key is released in the listened
 * component; all other keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyListener
extends KeyAdapter {
    private Submittable owner;

    EnterKeyListener(Submittable owner) {
        this.owner = owner;
    }

    public final void keyReleased(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            this.owner.submit();
        }
    }
}
