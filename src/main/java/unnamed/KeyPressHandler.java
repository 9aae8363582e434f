/*
 * Sends each key-pressed event to TabAwareTextArea's static handler along with its text area;
 * typed and released events keep KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressHandler extends KeyAdapter
{
    private TabAwareTextArea textArea;

    KeyPressHandler(TabAwareTextArea textArea)
    {
        this.textArea = textArea;
    }

    public final void keyPressed(KeyEvent event)
    {
        TabAwareTextArea.handleKeyPressed(textArea, event);
    }
}
