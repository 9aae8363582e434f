package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Receives the input that an InteractionHub hands on: keys, and drags and releases paired with
 * the press that began them.
 */
public interface InputListener {

	void keyPressed(KeyEvent event);

	void mouseDragged(MouseEvent press, MouseEvent drag);

	void mouseReleased(MouseEvent press, MouseEvent release);
}
