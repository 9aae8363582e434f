/*
 * A text area with an optional length limit and a modified flag, in which Tab moves focus. A
 * programmatic setText keeps the caret position and clears the flag. The static helpers apply the
 * focus and key behaviour to a given area.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.FocusManager;
import javax.swing.JTextArea;
import javax.swing.text.Document;

public final class TabAwareTextArea
    extends JTextArea
    implements Callback2
{
	protected int maxLength;
	ModificationTracker modifiedState;
	private int caretPosition;

    public TabAwareTextArea()
    {
        maxLength = -1;
        modifiedState = new ModificationTracker();
        addFocusListener(new FocusHandler(this));
        addKeyListener(new KeyPressHandler(this));
        setTabSize(0);
    }

    /**
     * Cuts existing text that is longer than the new limit; for example, limit 5 turns abcdefg
     * into abcde. The cut goes through setText, so it also clears the modified flag.
     */
    public final void setMaxLength(int maxlength)
    {
        maxLength = maxlength;
        int textLength = getText().length();
        // A limit of -1 never truncates.
        if(maxLength != -1 && textLength > maxLength)
            setText(getText().substring(0, maxLength));
    }

    public final void setText(String s)
    {
        // The caret position is saved before the text is replaced and restored afterwards.
        // Clearing the flag at the end keeps programmatic changes from counting as edits.
        caretPosition = getCaret().getDot();

        super.setText(s);
        getCaret().setDot(caretPosition);
        modifiedState.setModified(false);
    }

    public final void run()
    {
        modifiedState.markModified();
    }

    public final void paste()
    {
        if(isEditable())
            super.paste();
    }

    /**
     * Called from the JTextArea constructor, before this class's constructor body assigns
     * maxLength and modifiedState.
     */
    protected final Document createDefaultModel()
    {
        return new MaxLengthDocument(this);
    }

    static void clearModified(TabAwareTextArea area)
    {
        area.modifiedState.setModified(false);
    }

    static void markModified(TabAwareTextArea area)
    {
        area.modifiedState.markModified();
    }

    // On focus the text is selected, so typing replaces it, and edits count from here
    static void handleFocusGained(TabAwareTextArea area)
    {
        area.modifiedState.setModified(false);
        area.selectAll();
    }

    // Leaving the area drops its selection
    static void handleFocusLost(TabAwareTextArea area)
    {
        area.select(0, 0);
    }

    // Tab moves the focus instead of being typed, unless Ctrl is held
    static void handleKeyPressed(TabAwareTextArea area, KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == KeyEvent.VK_TAB && !keyevent.isControlDown())
        {
            if(keyevent.isShiftDown())
                FocusManager.getCurrentManager().focusPreviousComponent(area);
            else
                FocusManager.getCurrentManager().focusNextComponent(area);
            keyevent.consume();
            return;
        }
        // Every other key press counts as an edit, including keys that change no text.
        area.modifiedState.markModified();
    }
}
