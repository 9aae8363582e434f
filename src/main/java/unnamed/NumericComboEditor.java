/*
 * A combo box editor that shows a number right-aligned in a JFormattedTextField through the given
 * formatter and checks typed digits against a shared maximum. The field's document gets the digit
 * characters and the shared textValue, and every document change runs updateInputState. That
 * method resets textValue from the maximum, recolours the text and may hide the owner's popup.
 * getValidatedInt gives callers the typed number or rejects it.
 */
package unnamed;

public final class NumericComboEditor implements javax.swing.ComboBoxEditor {
    /**
     * Shared with the document built in the constructor; starts holding 10 and is reset by
     * updateInputState to the digit count of the maximum.
     */
    IntBox textValue;
    javax.swing.JFormattedTextField editorField;
    final ComboBoxHolder owner;
    final IntBox maxValue;
    private final ComboValueFormatter formatter;

    public NumericComboEditor(ComboValueFormatter formatwriter, ComboBoxHolder holder, IntBox max) {
        textValue = new IntBox(IntBox.of(10));
        formatter = formatwriter;
        owner = holder;
        maxValue = max;
        javax.swing.text.Document document = new ByteLimitedDocument3(textValue, Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'), Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'), Character.valueOf('8'), Character.valueOf('9'));
        editorField = new javax.swing.JFormattedTextField(formatwriter);
        // The document is installed before the listener is added, so the listener watches the
        // document the field actually uses.
        editorField.setDocument(document);
        editorField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        document.addDocumentListener(new DocumentChangeListener4(this));
    }

    public final java.awt.Component getEditorComponent() {
        return editorField;
    }

    public final void setItem(java.lang.Object obj) {
        editorField.setValue(obj);
        try {
            // The text is also written from the formatter so the field shows the formatted form at
            // once; if formatting fails the stack trace is printed and the text stays as it was.
            editorField.setText(formatter.valueToString(obj));
        }
        catch(java.text.ParseException parseexception) {
            parseexception.printStackTrace();
        }
    }

    public final java.lang.Object getItem() {
        return editorField.getValue();
    }

    public final void selectAll() {
        editorField.selectAll();
    }

    public final void addActionListener(java.awt.event.ActionListener actionlistener) {
        editorField.addActionListener(actionlistener);
    }

    public final void removeActionListener(java.awt.event.ActionListener actionlistener) {
        editorField.removeActionListener(actionlistener);
    }

    public final int getValidatedInt() {
        int i;
        // Parses the raw text, not the committed value: empty or non-numeric text throws
        // NumberFormatException, and with a maximum of 255 the text 300 throws
        // IllegalArgumentException while 255 is returned.
        if((i = Integer.parseInt(editorField.getText())) > ((java.lang.Integer)maxValue.get()).intValue()) {
            throw new IllegalArgumentException();
        } else {
            return i;
        }
    }

    // Runs on document changes: limits input to the maximum's digit count, colours values above
    // the maximum and closes the popup while the text differs from it. Unparsable text is ignored.
    static void updateInputState(NumericComboEditor editor) {
        try {
            IntHolder item;
            // Nothing changes until the field has a committed value; a value that is not an
            // IntHolder fails the cast and is swallowed by the last catch.
            if ((item = (IntHolder)editor.getItem()) == null) {
                return;
            }
            int max = (java.lang.Integer)editor.maxValue.get();
            // The limit is the digit count of the maximum, e.g. a maximum of 255 gives 3.
            int length = java.lang.String.valueOf(max).length();
            editor.textValue.set(IntBox.of(length));
            int parsed;
            if ((parsed = Integer.parseInt(editor.editorField.getText())) > max) {
                editor.editorField.setForeground(wmt.common.gui.utilities.PortalLookAndFeel.errorColor);
            } else {
                editor.editorField.setForeground(java.awt.Color.black);
            }
            // Any typed number other than the maximum hides the popup; text equal to the maximum
            // leaves the popup as it is.
            if (max != parsed) {
                editor.owner.getComboBox().hidePopup();
            }
        } catch (NumberFormatException e) {
        } catch (Exception e) {
        }
    }
}
