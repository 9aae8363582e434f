/*
 * Text field that turns its text red while the StringValidator rejects it and tells registered
 * DataListeners after each change; textChanged does both. Its document model is a
 * ByteLimitedDocument bound to this field. filterChars removes every character outside a given
 * set, and setMaxLength cuts the text to a given length.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class DigitsTextField extends JTextField {
    final StringValidator validator;
    final Collection listeners;
    private final Collection allowedChars;
    /**
     * Shared read-only set of the ten digit Characters, suitable for filterChars.
     */
    public static final Set DIGITS = Collections.unmodifiableSet(toCharSet(new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'}));
    int maxLength;
    Color defaultForeground;

    /**
     * Boxes each char into a Character in a new mutable HashSet; duplicate chars collapse into one
     * entry.
     */
    public static Set toCharSet(char[] chars) {
        HashSet set = new HashSet();

        for(int index = 0; index < chars.length; ++index) {
            set.add(new Character(chars[index]));
        }

        return set;
    }

    /**
     * JTextField's constructor calls createDefaultModel before this body runs, so the document is
     * created while validator, listeners and allowedChars are still null and maxLength is 0.
     */
    public DigitsTextField(StringValidator validator) {
        this.listeners = new ArrayList();
        this.allowedChars = new ArrayList();
        this.maxLength = -1;
        this.validator = validator;
        // The foreground is captured once here so textChanged can restore it after showing the
        // text in red.
        this.defaultForeground = this.getForeground();
    }

    public final void addListener(DataListener listener) {
        this.listeners.add(listener);
    }

    protected Document createDefaultModel() {
        return new ByteLimitedDocument(this);
    }

    /**
     * An empty collection leaves the text unchanged; otherwise characters not in the set are
     * dropped, so with DIGITS the text "12a3" becomes "123". The set replaces any earlier one, and
     * membership uses Character equality.
     */
    public final void filterChars(Collection chars) {
        this.allowedChars.clear();
        this.allowedChars.addAll(chars);
        String text = this.getText();
        String filtered;
        if(this.allowedChars.isEmpty()) {
            filtered = text;
        } else {
            StringBuffer buffer = new StringBuffer();

            for(int index = 0; index < text.length(); ++index) {
                char current = text.charAt(index);
                if(this.allowedChars.contains(new Character(current))) {
                    buffer.append(current);
                }
            }

            filtered = buffer.toString();
        }

        this.setText(filtered);
    }

    /**
     * Sets the maximum length, and longer text is cut to that.
     */
    public final void setMaxLength(int length) {
        this.maxLength = length;
        // The length must not be negative, or substring throws; for example, with a maximum of 4
        // the text "123456" becomes "1234".
        if(this.getText().length() > this.maxLength) {
            this.setText(this.getText().substring(0, this.maxLength));
        }

    }

    /**
     * The validator sees the full current text each time. Listeners are notified from a copy of
     * the list, so a listener may add listeners without breaking the iteration.
     */
    static void textChanged(DigitsTextField field) {
        if(field.validator.isValid(field.getText())) {
            field.setForeground(field.defaultForeground);
        } else {
            field.setForeground(Color.red);
        }
        SourceEvent event = new SourceEvent(field);
        for(Iterator iterator = new ArrayList(field.listeners).iterator(); iterator.hasNext();) {
            DataListener listener = (DataListener)iterator.next();
            listener.onDataChanged(event);
        }
    }
}
