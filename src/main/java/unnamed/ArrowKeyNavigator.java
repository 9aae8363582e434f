package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class ArrowKeyNavigator extends KeyAdapter {
    private BoundedDecimalField navigator;

    public ArrowKeyNavigator(BoundedDecimalField field) {
        super();
        this.navigator = field;
    }

    /**
     * Up arrow steps up and down arrow steps down. The key is consumed so the field does
     * not move the caret.
     */
    public final void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_UP) {
            this.navigator.stepBy(true);
            event.consume();
            return;
        }
        if (event.getKeyCode() == KeyEvent.VK_DOWN) {
            this.navigator.stepBy(false);
            event.consume();
        }
    }
}
