package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Drops typed keys that would change a filtered field once its editing is locked; the allowed
 * characters and the length limit are applied by the field's document.
 */
final class FieldKeyListener implements KeyListener
{
    private final FilteredTextField field;

    FieldKeyListener(FilteredTextField field)
    {
        this.field = field;
    }

    public final void keyTyped(KeyEvent event)
    {
        if (field.editLocked && !field.accepting)
            event.consume();
    }

    public final void keyPressed(KeyEvent event)
    {
        int code = event.getKeyCode();
        if (field.editLocked && !field.accepting
            && (code == KeyEvent.VK_BACK_SPACE || code == KeyEvent.VK_DELETE))
            event.consume();
    }

    public final void keyReleased(KeyEvent event)
    {
    }
}
