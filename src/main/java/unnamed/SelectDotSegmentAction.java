/*
 * Keyboard action for an IP address field that selects a neighbouring dot-separated segment:
 * forward without Shift, backward with Shift. When no segment is found, the field is read-only or
 * the text lookup fails, the look and feel's error feedback is given.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

final class SelectDotSegmentAction extends TextAction {
    public SelectDotSegmentAction(IpAddressField field, String name) {
        super(name);
    }

    /**
     * The operation to perform when this action is triggered.
     *
     * @param source the action event
     */
    public final void actionPerformed(ActionEvent source) {
        boolean failed = true;
        boolean right = ((source.getModifiers() & InputEvent.SHIFT_MASK) == 0);
        JTextComponent target = getTextComponent(source);
        // With fewer than three segments a forward move returns quietly, without error feedback.
        if ((IpAddressField.countDots(target.getText()) < 3) && right)
            return;
        if ((target != null) && target.isEditable()) try {
            Document doc = target.getDocument();
            Caret caret = target.getCaret();
            int start = -1;
            int end = -1;
            int dot = caret.getDot();
            String text = doc.getText(0, doc.getLength());
            if (right) {
                int left = text.indexOf('.', dot);
                if (left != -1) {
                    start = left + 1;
                    end = text.indexOf('.', start);
                    if (end == -1) // Last
                        end = text.length();
                }
            } else {
                int right2 = text.lastIndexOf('.', dot - 1);
                if (right2 != -1) {
                    end = right2;
                    int left2 = text.lastIndexOf('.', end - 1);
                    if (left2 != -1) start = left2 + 1; else
                        start = 0;
                }
            }
            if (start != -1) {
                if (end != -1) {
                    caret.setDot(end);
                    caret.moveDot(start);
                } else caret.setDot(start);
                failed = false;
            }
        } catch (BadLocationException oops) {
            assert (false);
        }
        if (failed) UIManager.getLookAndFeel().provideErrorFeedback(target);
    }
}
