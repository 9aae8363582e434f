/*
 * Swing text document that caps its content at a byte count measured in UTF-8 and can drop
 * characters outside an allowed set. The limit is read from a ValueHolder3 on each insert.
 * insertString trims the incoming text from the end until it fits, then filterAllowed removes
 * disallowed characters before the text reaches PlainDocument.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class ByteLimitedDocument3 extends PlainDocument {
    private ValueHolder3 limit;
    private final Set allowedChars;

    public ByteLimitedDocument3(int maxBytes) {
        this(new ValueHolder3(ValueHolder3.boxInt(maxBytes)));
    }

    private ByteLimitedDocument3(ValueHolder3 limitHolder) {
        this(limitHolder, (Character[]) null);
    }

    public ByteLimitedDocument3(ValueHolder3 limitHolder, Character... allowed) {
        // A null allowed array leaves the set null, which filterAllowed treats as no restriction.
        this.allowedChars = allowed == null ? null : new TreeSet(Arrays.asList(allowed));
        this.limit = limitHolder;
    }

    // Shortens the inserted text so the document stays within the UTF-8 byte limit.
    @Override
    public final void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException {
        String newStr = str;

        try {
            int inputByteLength = str.getBytes("UTF-8").length;
            int currentTotalBytes = this.getText(0, this.getLength()).getBytes("UTF-8").length;
            // Example: a limit of 10 with 7 bytes already present leaves 3. Inserting "ééé" (6
            // bytes) is trimmed to "éé" (4 bytes) and then to "é" (2 bytes), which fits.
            int maxLimit = (Integer) this.limit.getValue() - currentTotalBytes;

            if (maxLimit <= 0) {
                newStr = "";
            } else if (inputByteLength > maxLimit) {
                while (true) {
                    if (newStr.getBytes("UTF-8").length <= maxLimit) {
                        break;
                    }

                    newStr = newStr.substring(0, newStr.length() - 1);
                }
            }
        } catch (UnsupportedEncodingException ignored) {
        }

        // Filtering runs after trimming and only removes characters, so it can leave the document
        // further below the limit but never above it.
        super.insertString(offset, filterAllowed(newStr, this.allowedChars), attributeSet);
    }

    public static String filterAllowed(String input, Set allowed) {
        String output = input;

        if (allowed != null && !allowed.isEmpty()) {
            StringBuffer filteredBuffer = new StringBuffer();

            for (int i = 0; i < input.length(); ++i) {
                char c = input.charAt(i);

                if (allowed.contains(CharacterCache.valueOf(c))) {
                    filteredBuffer.append(c);
                }
            }

            output = filteredBuffer.toString();
        }

        return output;
    }
}
