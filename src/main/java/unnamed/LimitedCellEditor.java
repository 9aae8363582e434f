/*
 * Builds a single-click text cell editor with an optional character limit and a validator. The
 * default editor delegate is replaced with one that wraps the field in a validating component.
 * When the length-limited constructor is used, the limit is also enforced on the field and
 * described in a tooltip.
 */
package unnamed;

import javax.swing.DefaultCellEditor;

public final class LimitedCellEditor extends DefaultCellEditor {
    final LimitedTextField editor;
    private int maxLength;
    ValueCodec converter;

    /**
     * Editors built this way have no length limit and no converter, and they validate with
     * NonBlankValidator.
     */
    private LimitedCellEditor(LimitedTextField editor) {
        super(editor);
        this.editor = editor;
        configure(false, 0, new NonBlankValidator());
    }

    public LimitedCellEditor() {
        this(new LimitedTextField());
    }

    public LimitedCellEditor(int maxLength, ValueCodec converter,
            StringValidator validator) {
        this(new LimitedTextField(), maxLength, converter, validator);
    }

    private LimitedCellEditor(LimitedTextField customEditor, int maxLength, ValueCodec converter,
            StringValidator validator) {
        super(customEditor);
        this.converter = converter;
        this.editor = customEditor;
        configure(true, maxLength, validator);
    }

    /**
     * The inherited delegate is removed from the field's action listeners before a new delegate is
     * installed, so a commit action does not also reach the replaced delegate. A negative
     * maxLength throws IllegalArgumentException. For a limit of 20, the tooltip reads the
     * localized prefix followed by " 20 characters.".
     */
    private void configure(boolean limitLength, int maxLength,
            StringValidator validator) {
        setClickCountToStart(1);
        this.editor.addFocusListener(new SelectAllOnFocus(this));
        this.editor.removeActionListener(this.delegate);
        if (limitLength) {
            this.maxLength = maxLength;
            if (maxLength < 0) {
                throw new IllegalArgumentException();
            }
            StringBuffer tipBuilder = new StringBuffer();
            tipBuilder.append("<html>");
            tipBuilder.append("");
            String[] args = new String[0];
            tipBuilder.append(LocalizedText.mayEnterUpTo.join(args));
            tipBuilder.append(" ");
            tipBuilder.append(this.maxLength);
            tipBuilder.append(" characters.</html>");
            this.editor.setToolTipText(tipBuilder.toString());
            this.editor.setMaxLength(maxLength);
        }
        // The editor component and delegate are assigned again here because the superclass
        // constructor has already wired its own delegate to the same field.
        this.editorComponent = this.editor;
        ValidatedPasswordField validatedEditor = new ValidatedPasswordField(this.editor, validator);
        this.delegate = new PasswordEditorDelegate(this, validatedEditor);
        this.editor.addActionListener(this.delegate);
    }
}
